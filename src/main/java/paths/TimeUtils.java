package paths;

import android.os.Environment;

/**
 * The root of the shared storage, the base of the storage figures and of junk paths.
 */
public final class TimeUtils {
    public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    private TimeUtils() {
    }
}
