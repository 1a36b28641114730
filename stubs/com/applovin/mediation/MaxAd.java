// Stand-in for AppLovin MAX's MaxAd: a loaded ad. No ad ever loads here, so none exists.
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    String getDspName();

    double getRevenue();

    String getRevenuePrecision();
}
