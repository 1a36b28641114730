package app.storage;

import android.os.Environment;

/**
 * The folder the file analyzer scans: the root of the shared storage.
 */
public final class TimeUtils {
    public static String analyzePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    private TimeUtils() {
    }
}
