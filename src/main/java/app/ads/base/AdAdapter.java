package app.ads.base;

import android.content.Context;

import app.util.AppUtils;

/**
 * One ad network: loads each ad format for an ad unit and tells listener how it went.
 */
public interface AdAdapter {
    void loadBanner(Context context, AdUnitInfo adItem, AppUtils listener);

    void loadNative(Context context, AdUnitInfo adItem, AppUtils listener);

    void loadInterstitial(Context context, AdUnitInfo adItem, AppUtils listener);

    void loadRewardedAd(Context context, AdUnitInfo adItem, AppUtils listener);

    void loadAppOpenAd(Context context, AdUnitInfo adItem, AppUtils listener);
}
