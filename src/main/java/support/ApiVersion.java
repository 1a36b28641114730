package support;

/**
 * A platform API level (major, minor); supported when the device runs at least major.
 */
public final class ApiVersion {
    public final int major;
    public final int minor;

    public ApiVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public boolean isSupported() {
        return android.os.Build.VERSION.SDK_INT >= major;
    }
}
