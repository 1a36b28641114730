package app.time;

import android.os.Environment;

/**
 * The root of the shared storage, whose StatFs gives the device info's storage figures.
 */
public final class TimeUtils {
    public static final String path = Environment.getExternalStorageDirectory().getAbsolutePath();

    private TimeUtils() {
    }
}
