package sdk;

import launcher.AppLauncher;

/**
 * Whether ad slots are named by placement keys (the custom ad setup) rather than AdMob unit ids.
 */
public final class SDKInitUtils {
    private SDKInitUtils() {
    }

    public static boolean useCustomAds() {
        return AppLauncher.useKeyedAdUnits();
    }
}
