// Stand-in for AppLovin MAX's interstitial ad: nothing is requested here, so showing it answers
// a display failure through its listener.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Nothing was loaded: the show fails (without an error object). */
    public void showAd() {
        if (listener != null) listener.onAdDisplayFailed(null, null);
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void destroy() {
    }
}
