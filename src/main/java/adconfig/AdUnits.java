package adconfig;

import com.velvonor.cleaner.CleanerApp;

import app.ads.base.AdUnitInfo;

/**
 * Builds the ad slots: by placement name (the units the remote ad config maps the name to) or by
 * an AdMob unit id string resource.
 */
public final class AdUnits {
    /** The slot used when a screen has none of its own. */
    public static final AdUnitInfo defaultUnit = new AdUnitInfo("", "Default", 0);
    public static final AdUnitInfo defaultInfo = defaultUnit;
    public static final AdUnitInfo defaultAdUnit = defaultUnit;
    public static final AdUnitInfo unit = defaultUnit;
    public static final AdUnitInfo appInfo = nativeByKey("NativeAppInfo");
    public static final AdUnitInfo newAppAnalyze = nativeByKey("NativeNewAppAna");

    private AdUnits() {
    }

    /** A native slot by placement name. */
    public static AdUnitInfo nativeByKey(String placement) {
        return new AdUnitInfo("", placement, 0);
    }

    /** A full-screen slot by placement name. */
    public static AdUnitInfo interstitialByKey(String placement) {
        return new AdUnitInfo("", placement, 0);
    }

    /** A native slot by AdMob unit id resource. */
    public static AdUnitInfo nativeByRes(int unitIdRes) {
        return new AdUnitInfo(CleanerApp.get().getString(unitIdRes), "", 0);
    }

    /** A full-screen slot by AdMob unit id resource. */
    public static AdUnitInfo interstitialByRes(int unitIdRes) {
        return new AdUnitInfo(CleanerApp.get().getString(unitIdRes), "", 0);
    }

    // the same builders under the names the screens call them by

    public static AdUnitInfo nativeByName(String placement) {
        return nativeByKey(placement);
    }

    public static AdUnitInfo nativePlacement(String placement) {
        return nativeByKey(placement);
    }

    public static AdUnitInfo nativeUnit(String placement) {
        return nativeByKey(placement);
    }

    public static AdUnitInfo nativeOfName(String placement) {
        return nativeByKey(placement);
    }

    public static AdUnitInfo getAdUnitByKey(String placement) {
        return nativeByKey(placement);
    }

    public static AdUnitInfo interstitialByName(String placement) {
        return interstitialByKey(placement);
    }

    public static AdUnitInfo interstitialPlacement(String placement) {
        return interstitialByKey(placement);
    }

    public static AdUnitInfo interstitialUnit(String placement) {
        return interstitialByKey(placement);
    }

    public static AdUnitInfo ofName(String placement) {
        return interstitialByKey(placement);
    }

    public static AdUnitInfo fromRemote(String placement) {
        return interstitialByKey(placement);
    }

    public static AdUnitInfo nativeAdmobUnit(int unitIdRes) {
        return nativeByRes(unitIdRes);
    }

    public static AdUnitInfo nativeFromRes(int unitIdRes) {
        return nativeByRes(unitIdRes);
    }

    public static AdUnitInfo admobNative(int unitIdRes) {
        return nativeByRes(unitIdRes);
    }

    public static AdUnitInfo nativeOfResource(int unitIdRes) {
        return nativeByRes(unitIdRes);
    }

    public static AdUnitInfo getAdUnit(int unitIdRes) {
        return nativeByRes(unitIdRes);
    }

    public static AdUnitInfo interstitialAdmobUnit(int unitIdRes) {
        return interstitialByRes(unitIdRes);
    }

    public static AdUnitInfo interstitialFromRes(int unitIdRes) {
        return interstitialByRes(unitIdRes);
    }

    public static AdUnitInfo admobInterstitial(int unitIdRes) {
        return interstitialByRes(unitIdRes);
    }

    public static AdUnitInfo ofResource(int unitIdRes) {
        return interstitialByRes(unitIdRes);
    }

    public static AdUnitInfo fromResource(int unitIdRes) {
        return interstitialByRes(unitIdRes);
    }
}
