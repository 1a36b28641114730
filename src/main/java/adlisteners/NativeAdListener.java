package adlisteners;

import android.view.View;
import android.view.ViewGroup;

import com.velvonor.cleaner.biz.uninstallclean.UninstallCleanView;
import com.velvonor.lib.appinfo.NewInstalledAppAnalyzeActivity;

import ads.AdError;
import ads.AdView;
import ads.ResultListener;
import app.util2.Utils;

/**
 * Puts a loaded native ad into a screen's ad container: kind 1 the uninstall-clean view (the
 * container is revealed when cleaning completes), kind 2 the new-app analysis page (the ad
 * replaces the placeholder; a failed load hides the card). An ad that arrives after its screen
 * is gone is released at once; a screen keeps only its latest ad.
 */
public final class NativeAdListener extends ResultListener {
    public final Object target;
    public final int kind;

    public NativeAdListener(Object target, int kind) {
        super(1);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(AdView ad) {
        ViewGroup container;
        if (kind == 1) {
            UninstallCleanView view = (UninstallCleanView) target;
            if (view.activity.isFinishing() || view.activity.isDestroyed()) {
                ad.destroy();
                return;
            }
            if (view.adHandle != null) view.adHandle.destroy();
            view.adHandle = ad;
            container = view.adContainer;
        } else {
            NewInstalledAppAnalyzeActivity activity = (NewInstalledAppAnalyzeActivity) target;
            if (activity.isFinishing() || activity.isDestroyed()) {
                ad.destroy();
                return;
            }
            if (activity.disposable != null) activity.disposable.destroy();
            activity.disposable = ad;
            container = activity.adContainer;
            container.setVisibility(View.VISIBLE);
        }
        View adView = ad.adView();
        container.removeAllViews();
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }

    @Override
    public void onMessage(String result) {
        if (kind == 2) {
            ((NewInstalledAppAnalyzeActivity) target).adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(AdError adInfo) {
        Utils.reportAdRevenue(adInfo);
    }
}
