package app.compat;

import android.os.Build;

/**
 * API-level flags of the running device.
 */
public final class SdkVersions {
    public static final boolean isAtLeastR = Build.VERSION.SDK_INT >= 30;

    private SdkVersions() {
    }
}
