// Stand-in for AppLovin MAX's native ad view: an empty view (no ad is ever rendered in it).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
    }
}
