/*
 * Wraps one of two banner ad objects so the shared AdView destroy() can release it: a MaxAdView
 * gets its own destroy(), and a dc0 gets a() called on its d field. Creation and destruction are
 * logged only when Utils.enabled is set.
 */
package ads;

import android.util.Log;

import ads.AdView;

import app.util2.Utils;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.internal.ads.dc0;

import admob.AdCallback;

public final class BannerAdDestroyer
extends AdView {
    public final int kind;
    public final Object adView;

    public BannerAdDestroyer(MaxAdView maxAdView) {
        super(maxAdView);
        this.kind = 1;
        this.adView = maxAdView;
    }

    public BannerAdDestroyer(dc0 dc02, AdCallback adCallback) {
        super(adCallback);
        this.kind = 0;
        this.adView = dc02;
        if (!Utils.enabled) return;
        Log.i("AdmobLoader", "Create NativeAd-Banner: " + this);
    }

    @Override
    public final void destroy() {
        int n = this.kind;
        Object object = this.adView;
        // Every kind other than 0 takes the MaxAdView path; kind 0 leaves the switch and runs the
        // code after it.
        switch (n) {
            default: {
                ((MaxAdView) object).destroy();
                return;
            }
            case 0:
        }
        if (Utils.enabled) {
            Log.i("AdmobLoader", "Destroy NativeAd-Banner: " + this);
        }
        ((dc0) object).d.a();
    }
}
