/*
 * Handles the outcome of a native ad load for one MaxNativeAdLoader and ad unit. If the ad loads
 * with a rendered view, the view, the loader and the ad are wrapped in a NativeAdDestroyer and
 * passed to onStateChanged, which leaves cleanup to the receiver. If the load fails, or the ad
 * arrives without a view, a message goes to onMessage and the loader is destroyed here. Clicks are
 * reported through ServiceKeys while an ad provider is set, and then onResume is called.
 */
package app.ads.applovin;

import java.util.List;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import ads.NativeAdDestroyer;
import app.ads.base.AdConfig;
import app.ads.base.AdUnitInfo;
import app.service.ServiceKeys;
import app.util.AppUtils;
import app.util3.NullChecks;

public final class NativeAdListener extends MaxNativeAdListener {
    public final MaxNativeAdLoader loader;
    public final AdUnitInfo adItem;
    public final AppUtils listener;

    public NativeAdListener(AppUtils listener, MaxNativeAdLoader loader, AdUnitInfo adItem) {
        this.listener = listener;
        this.loader = loader;
        this.adItem = adItem;
    }

    @Override
    public final void onNativeAdClicked(final MaxAd ad) {
        NullChecks.checkParameterNotNull(ad, "ad");
        if (AdConfig.provider != null) {
            ServiceKeys.reportAdClick(this.adItem);
        }
        // onResume follows every click, whether or not it was reported.
        this.listener.onResume();
    }

    @Override
    public final void onNativeAdLoadFailed(final String adUnitId, final MaxError maxError) {
        NullChecks.checkParameterNotNull(adUnitId, "adUnitId");
        NullChecks.checkParameterNotNull(maxError, "error");
        final int defaultCode = ApplovinAdapter.DEFAULT_CODE;
        maxError.getMessage();
        maxError.getMediatedNetworkErrorMessage();
        // The waterfall can be null, so it is read only when it is present.
        final MaxAdWaterfallInfo waterfall = maxError.getWaterfall();
        if (waterfall != null) {
            waterfall.getName();
            waterfall.getTestName();
            final List<MaxNetworkResponseInfo> networkResponses = waterfall.getNetworkResponses();
            // These getters are called for their side effects only. Each entry is expected to have
            // a network; the error is read only when the entry carries one.
            for (final MaxNetworkResponseInfo maxNetworkResponseInfo : networkResponses) {
                final int defaultCode2 = ApplovinAdapter.DEFAULT_CODE;
                maxNetworkResponseInfo.getMediatedNetwork().getName();
                if (maxNetworkResponseInfo.getError() != null) {
                    maxNetworkResponseInfo.getError().getMessage();
                }
            }
        }
        final int failCode = ApplovinAdapter.DEFAULT_CODE;
        // The message is sent after the waterfall walk. An error whose getMessage returns null
        // passes null on to onMessage.
        this.listener.onMessage(maxError.getMessage());
        // The loader is destroyed on every failure, so it cannot serve a further load.
        this.loader.destroy();
    }

    @Override
    public final void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd ad) {
        NullChecks.checkParameterNotNull(ad, "ad");
        // A loaded ad can arrive without a view, and that case is treated as a failure.
        if (maxNativeAdView != null) {
            final int defaultCode = ApplovinAdapter.DEFAULT_CODE;
            ad.getNetworkName();
            ad.getDspName();
            // The destroyer takes over the view, the loader and the ad, and nothing here frees
            // them on success.
            final NativeAdDestroyer nativeAdDestroyer = new NativeAdDestroyer(maxNativeAdView, this.loader, ad);
            this.listener.onStateChanged(nativeAdDestroyer);
        }
        else {
            final int defaultCode2 = ApplovinAdapter.DEFAULT_CODE;
            this.listener.onMessage("applovin-max: null adView");
            // The ad is released first and then the loader, so neither keeps resources after the
            // failure message.
            this.loader.destroy(ad);
            this.loader.destroy();
        }
    }
}
