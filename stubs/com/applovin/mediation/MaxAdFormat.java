// Stand-in for AppLovin MAX's MaxAdFormat: an ad format with its label and, for banners, the
// standard banner height (50dp).
package com.applovin.mediation;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 50);

    private final String label;
    private final AppLovinSdkUtils.Size size;

    private MaxAdFormat(String label, int height) {
        this.label = label;
        this.size = new AppLovinSdkUtils.Size(height);
    }

    public String getLabel() {
        return label;
    }

    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        return size;
    }
}
