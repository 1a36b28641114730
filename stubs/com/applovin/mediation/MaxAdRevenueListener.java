// Stand-in for AppLovin MAX's MaxAdRevenueListener: told of paid impressions (never, here).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
