package com.applovin.exoplayer2.dispatch;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.AdActivityListener;
import ads.ResultListener2;
import app.ads.applovin.InterstitialListener;
import app.ads.base.AdUnitInfo;

/**
 * A loaded AppLovin MAX interstitial, ready to show once: showing it hands the screen's listener
 * to the ad's InterstitialListener, which reports the show and the close.
 */
public final class InterstitialShowCallback extends ResultListener2 {
    public final InterstitialListener adListener;
    public final AdUnitInfo adItem;
    public final MaxInterstitialAd ad;
    public final int kind;

    public InterstitialShowCallback(InterstitialListener adListener, AdUnitInfo adItem, MaxInterstitialAd ad, int kind) {
        this.adListener = adListener;
        this.adItem = adItem;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void show(Activity activity, AdActivityListener listener) {
        adListener.callback = listener;
        ad.showAd();
    }
}
