package app.ads.base;

/**
 * The ad network in use; null until the ad SDK has been set up (then ads are loaded through it
 * and their clicks counted).
 */
public final class AdConfig {
    public static AdAdapter provider;

    private AdConfig() {
    }
}
