// Stand-in for AppLovin MAX's MaxAdWaterfallInfo: the networks a load tried.
package com.applovin.mediation;

import java.util.List;

public interface MaxAdWaterfallInfo {
    String getName();

    String getTestName();

    List<MaxNetworkResponseInfo> getNetworkResponses();
}
