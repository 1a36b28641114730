/*
 * Implements AdAdapter for AppLovin MAX. For banner, native and interstitial loads, it builds the
 * matching MAX object for adItem.adUnitId, attaches the listener classes of this package, and then
 * calls PinkiePie.DianePie(). Results reach the caller only through the AppUtils listener, never
 * as return values: on success the listeners hand over a destroyer or a show callback, and on
 * failure they send a message. Requests for rewarded and app-open ads are answered at once with
 * "unsupported". AdRevenueListener calls toRevenueData to turn a paid ad into the record sent to
 * the app.
 */
package app.ads.applovin;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.PinkiePie;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdkUtils;
import com.velvonor.cleaner.R;

import app.ads.base.AdAdapter;
import ads.AdError;
import app.ads.base.AdUnitInfo;
import app.util.AppUtils;
import app.util3.NullChecks;

public final class ApplovinAdapter implements AdAdapter {
    public static final int DEFAULT_CODE = 0;

    /**
     * Copies the revenue, network name, format label and ad unit id from the ad and sets the
     * source to "appLovin". It is called only for ads whose revenue is above zero.
     */
    public static AdError toRevenueData(MaxAd ad) {
        AdError adError = new AdError();
        adError.revenue = ad.getRevenue();
        adError.source = "appLovin";
        adError.networkName = ad.getNetworkName();
        adError.format = ad.getFormat().getLabel();
        adError.adUnitId = ad.getAdUnitId();
        // The currency is fixed here and is not read from the ad.
        adError.currency = "USD";
        ad.getRevenuePrecision();
        return adError;
    }

    @Override
    public final void loadRewardedAd(final Context context, final AdUnitInfo adItem, final AppUtils listener) {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(adItem, "adItem");
        NullChecks.checkParameterNotNull(listener, "listener");
        // No load is attempted, and the caller learns of the refusal only through onMessage.
        listener.onMessage("unsupported");
    }

    @Override
    public final void loadAppOpenAd(final Context context, final AdUnitInfo adItem, final AppUtils listener) {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(adItem, "adItem");
        NullChecks.checkParameterNotNull(listener, "listener");
        listener.onMessage("unsupported");
    }

    @Override
    public final void loadBanner(final Context context, final AdUnitInfo adItem, final AppUtils listener) {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(adItem, "adItem");
        NullChecks.checkParameterNotNull(listener, "listener");
        final MaxAdView maxAdView = new MaxAdView(adItem.adUnitId, context);
        final String placement = adItem.placement;
        // A null placement leaves the view's default placement unchanged.
        if (placement != null) {
            maxAdView.setPlacement(placement);
        }
        // The listener gets the view so that it can wrap it in a BannerAdDestroyer after the first
        // load.
        maxAdView.setListener(new AdViewListener(listener, maxAdView, adItem));
        int alphaadApplovinmaxBannerHeight;
        // Adaptive sizing needs an Activity. Any other Context, such as an application context,
        // falls back to the fixed height in the alphaad_applovinmax_banner_height dimension
        // resource.
        if (context instanceof Activity) {
            // getAdaptiveSize gives the height in dp, so it is converted to pixels for the layout
            // params.
            alphaadApplovinmaxBannerHeight = AppLovinSdkUtils.dpToPx(context, MaxAdFormat.BANNER.getAdaptiveSize((Activity)context).getHeight());
        }
        else {
            alphaadApplovinmaxBannerHeight = context.getResources().getDimensionPixelSize(R.dimen.alphaad_applovinmax_banner_height);
        }
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the banner fills the parent's width at the
        // height computed above.
        maxAdView.setLayoutParams(new ViewGroup.LayoutParams(-1, alphaadApplovinmaxBannerHeight));
        // Asks MAX for an adaptive banner, which matches the adaptive height chosen above.
        maxAdView.setExtraParameter("adaptive_banner", "true");
        // Kind 1 marks the revenue as banner revenue.
        maxAdView.setRevenueListener(new AdRevenueListener(listener, this, 1));
        PinkiePie.DianePie();
    }

    @Override
    public final void loadNative(final Context context, final AdUnitInfo adItem, final AppUtils listener) {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(adItem, "adItem");
        NullChecks.checkParameterNotNull(listener, "listener");
        // Binds MAX's title, body, icon, advertiser, call-to-action, media and options slots to
        // view ids inside the layout named by adItem.layoutId.
        final MaxNativeAdViewBinder build = new MaxNativeAdViewBinder.Builder(adItem.layoutId).setTitleTextViewId(R.id.ad_title).setBodyTextViewId(R.id.ad_description).setIconImageViewId(R.id.ad_icon).setAdvertiserTextViewId(R.id.ad_tv).setCallToActionButtonId(R.id.ad_button).setMediaContentViewGroupId(R.id.ad_media_view).setOptionsContentViewGroupId(R.id.ad_options_container).build();
        final MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(adItem.adUnitId, context);
        final String placement = adItem.placement;
        if (placement != null) {
            maxNativeAdLoader.setPlacement(placement);
        }
        // Kind 2 is handled by the default branch of AdRevenueListener.
        maxNativeAdLoader.setRevenueListener(new AdRevenueListener(listener, this, 2));
        new NativeAdListener(listener, maxNativeAdLoader, adItem);
        new MaxNativeAdView(build, context);
        PinkiePie.DianePie();
    }

    @Override
    public final void loadInterstitial(final Context context, final AdUnitInfo adItem, final AppUtils listener) {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(adItem, "adItem");
        NullChecks.checkParameterNotNull(listener, "listener");
        // MaxInterstitialAd needs an Activity. For any other context the method stops with a
        // message, and no ad object is created.
        if (!(context instanceof Activity)) {
            listener.onMessage("max inter ad require activity");
            return;
        }
        final MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(adItem.adUnitId, (Activity)context);
        // Kind 0 marks the revenue as interstitial revenue.
        maxInterstitialAd.setRevenueListener(new AdRevenueListener(listener, this, 0));
        // The listener keeps the context and casts it back to Activity when the ad loads. The
        // check above guarantees that cast holds.
        maxInterstitialAd.setListener(new InterstitialListener(context, maxInterstitialAd, listener, adItem));
        PinkiePie.DianePie();
    }
}
