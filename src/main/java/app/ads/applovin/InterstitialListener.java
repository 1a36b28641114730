/*
 * Handles the lifecycle of one MaxInterstitialAd. When the ad loads and the Activity is still
 * alive, it wraps itself, the ad unit and the ad in an InterstitialShowCallback and passes that to
 * onDataReady. Shown, hidden and show-failed events go to the callback field, which this class
 * never sets, so those events are dropped while the field is null. The ad is destroyed after it is
 * hidden, fails to display or fails to load, so one instance covers a single load-and-show cycle.
 */
package app.ads.applovin;

import android.app.Activity;
import android.content.Context;

import com.applovin.exoplayer2.dispatch.InterstitialShowCallback;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.AdActivityListener;
import app.ads.base.AdConfig;
import app.ads.base.AdUnitInfo;
import app.service.ServiceKeys;
import app.util.AppUtils;

public final class InterstitialListener implements MaxAdListener {
    public final AdUnitInfo adItem;
    public final Context context;
    public final MaxInterstitialAd ad;
    public final AppUtils listener;
    /**
     * Null until it is set from outside this class, and every display event checks it before use.
     */
    public AdActivityListener callback;

    public InterstitialListener(final Context context, final MaxInterstitialAd ad, final AppUtils listener, final AdUnitInfo adItem) {
        this.context = context;
        this.ad = ad;
        this.listener = listener;
        this.adItem = adItem;
    }

    @Override
    public final void onAdClicked(final MaxAd maxAd) {
        if (AdConfig.provider != null) {
            ServiceKeys.reportAdClick(this.adItem);
        }
        // Clicks are reported only while a provider is set, but onResume is called every time.
        this.listener.onResume();
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
        final AdActivityListener callback = this.callback;
        if (callback != null) {
            if (maxError != null) {
                maxError.getMessage();
            }
            callback.onShowFailed();
        }
        // The ad is destroyed whether or not a callback was present, so a failed show cannot be
        // retried with this ad.
        this.ad.destroy();
    }

    @Override
    public final void onAdDisplayed(final MaxAd maxAd) {
        final AdActivityListener callback = this.callback;
        if (callback != null) {
            callback.onShown();
        }
    }

    @Override
    public final void onAdHidden(final MaxAd maxAd) {
        final AdActivityListener callback = this.callback;
        if (callback != null) {
            callback.onHidden();
        }
        this.ad.destroy();
    }

    @Override
    public final void onAdLoadFailed(final String s, final MaxError maxError) {
        // A null error still produces a message, because string concatenation turns it into
        // "applovin-max:null".
        final String s2 = "applovin-max:" + ((maxError != null) ? maxError.getMessage() : null);
        this.listener.onMessage(s2);
        this.ad.destroy();
    }

    @Override
    public final void onAdLoaded(final MaxAd maxAd) {
        // A destroyed or finishing Activity gets no show callback, and the ad is freed at once.
        final boolean b = !((Activity) this.context).isDestroyed() && !((Activity) this.context).isFinishing();
        if (!b) {
            this.ad.destroy();
            return;
        }
        final InterstitialShowCallback showCallback = new InterstitialShowCallback(this, this.adItem, this.ad, 10);
        this.listener.onDataReady(showCallback);
    }
}
