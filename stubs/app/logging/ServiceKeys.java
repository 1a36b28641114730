// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: the crash reporter's log.
package app.logging;

import android.util.Log;

public class ServiceKeys {
    private static final String TAG = "FirebaseCrashlytics";

    public static final ServiceKeys instance = new ServiceKeys();

    public boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    public void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public void warn(String message, Exception error) {
        if (isLoggable(Log.WARN)) {
            Log.w(TAG, message, error);
        }
    }
}
