package graphics;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.room.RoomDatabase;

import com.google.android.material.resources.MaterialResources;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import update.UpdateChecker;

/**
 * Drawable helpers: tinting, bitmaps, plus two small entry points the screens share.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** A tinted copy of the drawable; null stays null. */
    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        return tint(drawable, color);
    }

    /** The drawable drawn into a bitmap of its own size (1x1 when it has none). */
    public static Bitmap toBitmap(Drawable drawable, Bitmap.Config config) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null && config == null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, config != null ? config : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    /**
     * Runs the query and returns its result; a failure surfaces as an unchecked exception. Room
     * refuses queries on the main thread, so there the query runs on the database's query executor.
     */
    public static <T> T execute(Object database, CancellationSignal signal, Callable callable) {
        try {
            if (database instanceof RoomDatabase && Looper.myLooper() == Looper.getMainLooper()) {
                FutureTask<T> task = new FutureTask<T>(callable);
                ((RoomDatabase) database).getQueryExecutor().execute(task);
                try {
                    return task.get();
                } catch (ExecutionException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
            return (T) callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Checks for a newer version of the app; manual tells the user the outcome. */
    public static void checkUpdate(boolean manual, Activity activity) {
        UpdateChecker.checkUpdate(manual, activity);
    }

    /** The home-screen interstitial: ads are not available here, so nothing is shown. */
    public static void showHomeAd(boolean force, Activity activity) {
    }
}
