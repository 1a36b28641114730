package q8;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Helpers: g runs a database query for a suspending DAO method, f draws a drawable into a bitmap.
 */
public final class c1_2 {
    private c1_2() {
    }

    /**
     * Runs the query on the IO dispatcher and resumes the caller with its result; a canceled
     * signal stops it before it starts.
     */
    public static Object g(Object database, CancellationSignal cancellationSignal, Callable callable, Continuation continuation) {
        Function2<CoroutineScope, Continuation<Object>, Object> block = (scope, c) -> call(cancellationSignal, callable);
        return BuildersKt.withContext(Dispatchers.getIO(), block, continuation);
    }

    private static Object call(CancellationSignal cancellationSignal, Callable callable) {
        cancellationSignal.throwIfCanceled();
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The drawable drawn at the given size; a size of 0 or less takes the drawable's own size.
     */
    public static Bitmap f(Drawable drawable, Point size) {
        int width = size.x > 0 ? size.x : Math.max(drawable.getIntrinsicWidth(), 1);
        int height = size.y > 0 ? size.y : Math.max(drawable.getIntrinsicHeight(), 1);
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), width, height, true);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
