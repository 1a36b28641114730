package platform;

import android.os.Build;

/**
 * Platform features the notifications depend on.
 */
public final class Versions {
    /** Expanded (big) custom notification views: API 16 and later. */
    public static final boolean supportsBigContentView = Build.VERSION.SDK_INT >= 16;
    /** Notification channels: API 26 and later. */
    public static final boolean supportsChannels = Build.VERSION.SDK_INT >= 26;

    private Versions() {
    }
}
