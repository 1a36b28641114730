// Stand-in for AppLovin MAX's MaxNativeAdViewBinder: which view of a layout shows which asset.
package com.applovin.mediation.nativeAds;

/**
 * Every setter ignores its id, so this binder maps no views, unlike MAX's, which keeps them.
 */
public final class MaxNativeAdViewBinder {
    private MaxNativeAdViewBinder() {
    }

    public static final class Builder {
        public Builder(int layoutId) {
        }

        public Builder setTitleTextViewId(int id) {
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            return this;
        }

        public Builder setIconImageViewId(int id) {
            return this;
        }

        public Builder setAdvertiserTextViewId(int id) {
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            return this;
        }

        public Builder setOptionsContentViewGroupId(int id) {
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder();
        }
    }
}
