// Stand-in for AppLovin MAX's banner view: an empty view. No ad is requested or shown here.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setPlacement(String placement) {
    }

    public void setListener(MaxAdViewAdListener listener) {
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setExtraParameter(String key, String value) {
    }

    public void destroy() {
    }
}
