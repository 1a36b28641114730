// Stand-in for AppLovin MAX's native ad loader: requests nothing; there is nothing to release.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxNativeAdLoader {
    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setPlacement(String placement) {
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
