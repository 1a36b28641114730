package sysinfo;

import android.app.ActivityManager;
import android.content.Context;

/**
 * System memory figures.
 */
public final class SystemUtils {
    private SystemUtils() {
    }

    /** The current memory state (total and available RAM) from ActivityManager. */
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        return memoryInfo;
    }
}
