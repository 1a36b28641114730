// Stand-in for the activity recreator of the androidx core library (obfuscated i0.h_2): no reflective path is
// available, so callers take the plain recreate().
package i0;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class h_2 {
    /** The activity's main thread field. */
    public static final Field b = null;
    /** The activity's token field. */
    public static final Field c = null;
    public static final Method d = null;
    public static final Method e = null;
    /** The request-relaunch method of API 26 and 27. */
    public static final Method f = null;
    public static final Handler g = new Handler(Looper.getMainLooper());

    private h_2() {
    }
}
