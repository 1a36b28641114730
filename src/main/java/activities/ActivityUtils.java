package activities;

import android.app.Activity;

/** Activity state checks. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True when the activity is gone or going: null, finishing or destroyed. */
    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
