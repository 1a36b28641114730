/*
 * Writes info, warning and error lines under the tag Ads; the warning and error forms pass the
 * throwable to Log, which appends its stack trace.
 */
package app.dialogs;

import android.util.Log;

/**
 * Log lines of the ad layer, under one tag.
 */
public final class AdLogger {
    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void warning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
