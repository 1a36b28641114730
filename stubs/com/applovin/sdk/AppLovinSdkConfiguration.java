// Stand-in for AppLovinSdkConfiguration: the SDK's configuration after set-up (never, here).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
