package analyzer;

import android.view.View;
import android.view.ViewGroup;

import com.velvonor.lib.appinfo.AppInfoActivity;

import ads.AdError;
import ads.AdView;
import ads.ResultListener;
import app.util2.Utils;

/**
 * Shows the native ad of the app-details screen in its ad area, in place of the placeholder; an
 * ad that comes after the screen is gone is released at once.
 */
public final class NativeAdCallback extends ResultListener {
    public final AppInfoActivity activity;
    public final ViewGroup container;

    public NativeAdCallback(AppInfoActivity activity, ViewGroup container) {
        super(1);
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onStateChanged(AdView ad) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            ad.destroy();
            return;
        }
        if (activity.disposable != null) {
            activity.disposable.destroy();
        }
        activity.disposable = ad;
        View adContent = ad.adView();
        if (adContent != null) {
            container.removeAllViews();
            container.addView(adContent);
            container.setVisibility(View.VISIBLE);
        }
    }

    /** No ad (the load failed): the placeholder and the shadow over it go. */
    @Override
    public void onMessage(String result) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.hideAds();
        }
    }

    @Override
    public void onItemSelected(AdError adInfo) {
        Utils.reportAdRevenue(adInfo);
    }
}
