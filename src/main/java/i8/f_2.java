package i8;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.c1_2;

import com.bumptech.glide.util.pool.FactoryPools;
import com.velvonor.cleaner.CleanerApp;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Null and equality checks emitted by the Kotlin compiler, plus a few small shared helpers.
 */
public final class f_2 {
    private f_2() {
    }

    /** A non-null parameter was passed null. */
    public static void i(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    /** A platform expression that must not be null returned null. */
    public static void h(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void f(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void f(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static boolean b(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** A lateinit property was read before it was set. */
    public static RuntimeException C(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** A view model scoped as the producers say, created on first use. */
    public static c1_2 l(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        return new c1_2(viewModelClass, storeProducer, factoryProducer);
    }

    /** True while the app runs in night mode. */
    public static boolean r() {
        int uiMode = CleanerApp.instance.getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** A thread-safe pool of the given size filled by the factory. */
    public static Object B(int size, Object factory) {
        return FactoryPools.threadSafe(size, (FactoryPools.Factory) factory);
    }

    public static ActivityManager.MemoryInfo s(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }
}
