/*
 * Throws IllegalStateException, naming the running API level, when the device is below API 26, so
 * callers stop before notification channel calls.
 */
package app.ui;

import android.os.Build;

/**
 * Guards calls that need notification channels (API 26).
 */
public final class ApiCompat {
    private ApiCompat() {
    }

    public static void ensureAvailable() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new IllegalStateException("Notification channels need API 26, running " + Build.VERSION.SDK_INT);
        }
    }
}
