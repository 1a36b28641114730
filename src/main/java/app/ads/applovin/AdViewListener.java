/*
 * Receives banner events from one MaxAdView and turns them into calls on the app's AppUtils
 * listener. A click calls onResume, a display calls onPause, and a load failure sends a text to
 * onMessage. After a successful load, the view is wrapped in a BannerAdDestroyer and passed to
 * onStateChanged, which gives the receiver a way to clean it up.
 */
package app.ads.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import ads.BannerAdDestroyer;
import app.ads.base.AdConfig;
import app.ads.base.AdUnitInfo;
import app.service.ServiceKeys;
import app.util.AppUtils;
import app.util3.NullChecks;

public final class AdViewListener implements MaxAdViewAdListener {
    public final MaxAdView view;
    public final AdUnitInfo adItem;
    public final AppUtils listener;
    /**
     * True from construction until the first onAdLoaded. It is cleared only there and is never set
     * back to true.
     */
    public boolean firstLoad;

    public AdViewListener(AppUtils listener, MaxAdView view, AdUnitInfo adItem) {
        this.listener = listener;
        this.view = view;
        this.adItem = adItem;
        firstLoad = true;
    }

    @Override
    public final void onAdClicked(final MaxAd maxAd) {
        NullChecks.checkParameterNotNull(maxAd, "ad");
        // Clicks are reported only while a global provider is set, but onResume is called in every
        // case.
        if (AdConfig.provider != null) {
            ServiceKeys.reportAdClick(this.adItem);
        }
        this.listener.onResume();
    }

    @Override
    public final void onAdCollapsed(final MaxAd maxAd) {
        NullChecks.checkParameterNotNull(maxAd, "ad");
    }

    /**
     * A display failure is ignored, and the listener is not told.
     */
    @Override
    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(final MaxAd maxAd) {
        NullChecks.checkParameterNotNull(maxAd, "ad");
        // The banner's display is signalled as onPause, and its click as onResume.
        this.listener.onPause();
    }

    @Override
    public final void onAdExpanded(final MaxAd maxAd) {
        NullChecks.checkParameterNotNull(maxAd, "ad");
    }

    @Override
    public final void onAdHidden(final MaxAd maxAd) {
        NullChecks.checkParameterNotNull(maxAd, "ad");
    }

    @Override
    public final void onAdLoadFailed(final String s, final MaxError maxError) {
        // maxError may be null. Both a null error and a null message fall back to the text
        // "error", so onMessage never receives null from here.
        final String message = (maxError != null) ? maxError.getMessage() : null;
        final String s2 = message == null ? "error" : message;
        this.listener.onMessage(s2);
    }

    @Override
    public final void onAdLoaded(final MaxAd maxAd) {
        NullChecks.checkParameterNotNull(maxAd, "ad");
        final int defaultCode = ApplovinAdapter.DEFAULT_CODE;
        maxAd.getNetworkName();
        maxAd.getDspName();
        // The banner view is handed over only on its first load; later refreshes reuse it.
        if (this.firstLoad) {
            final BannerAdDestroyer bannerAdDestroyer = new BannerAdDestroyer(this.view);
            this.listener.onStateChanged(bannerAdDestroyer);
            this.firstLoad = false;
        }
    }
}
