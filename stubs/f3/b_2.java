// Stand-in for the logger of the Lottie library (obfuscated f3.b_2).
package f3;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static void c(String message, Throwable error) {
        Log.w("LOTTIE", message, error);
    }
}
