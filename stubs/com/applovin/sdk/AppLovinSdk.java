// Stand-in for AppLovinSdk: only its set-up listener type; the SDK is never set up here.
package com.applovin.sdk;

public final class AppLovinSdk {
    private AppLovinSdk() {
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
