package time;

import android.os.Environment;

/**
 * The clock and the root of the shared storage, whose StatFs tells how full the storage is.
 */
public final class TimeUtils {
    public static final String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    private TimeUtils() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
