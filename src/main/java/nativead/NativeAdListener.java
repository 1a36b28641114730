package nativead;

import com.velvonor.module.app_analyzer.ui.AppsAnalyzeActivity;

import ads.AdError;
import ads.AdView;
import ads.ResultListener;
import app.util2.Utils;

/**
 * Keeps the native ad loaded for the installed-apps analysis page (its list shows it in the ad
 * row) and redraws the list. An ad that arrives after the page is gone is released at once.
 * theme is the page's theme, which the ad row takes from the list.
 */
public final class NativeAdListener extends ResultListener {
    public final AppsAnalyzeActivity activity;
    public final Object theme;

    public NativeAdListener(AppsAnalyzeActivity activity, Object theme) {
        super(1);
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void onStateChanged(AdView ad) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            ad.destroy();
            return;
        }
        if (activity.adView != null) activity.adView.destroy();
        activity.adView = ad;
        if (activity.adapter != null) activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(AdError adInfo) {
        Utils.reportAdRevenue(adInfo);
    }
}
