// Stand-in for AppLovin MAX's MaxMediatedNetworkInfo: a mediated network's name.
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
    String getName();
}
