package intent;

import android.app.PendingIntent;
import android.os.Build;

/**
 * PendingIntent flags for the running platform.
 */
public final class PendingIntentFlags {
    private PendingIntentFlags() {
    }

    /** The flags, marked immutable where the platform knows the flag (API 23 and later). */
    public static int of(int flags) {
        return Build.VERSION.SDK_INT >= 23 ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }
}
