/*
 * Forwards paid-revenue events from AppLovin MAX to the app's listener. When an ad reports revenue
 * above zero, ApplovinAdapter.toRevenueData packs it into an AdError record and onItemSelected
 * receives it. ApplovinAdapter makes one instance per ad object and passes a kind of 0 for
 * interstitials, 1 for banners and 2 for native ads.
 */
package app.ads.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import app.util.AppUtils;
import app.util3.NullChecks;

public final class AdRevenueListener implements MaxAdRevenueListener {
    /**
     * Set by ApplovinAdapter to 0 for interstitials, 1 for banners or 2 for native ads. Any value
     * other than 0 and 1 goes to the default branch.
     */
    public final int kind;
    public final AppUtils listener;
    public final ApplovinAdapter adapter;

    public AdRevenueListener(AppUtils listener, ApplovinAdapter adapter, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public final void onAdRevenuePaid(final MaxAd maxAd) {
        int kind = this.kind;
        ApplovinAdapter adapter = this.adapter;
        AppUtils listener = this.listener;
        // All three branches run the same steps, so every ad format is reported alike.
        switch (kind) {
            case 0:
                NullChecks.checkParameterNotNull(listener, "$listener");
                NullChecks.checkParameterNotNull(adapter, "this$0");
                maxAd.getNetworkName();
                maxAd.getRevenue();
                // Zero or negative revenue, for example 0.0, is dropped, so the listener only ever
                // sees positive amounts.
                if (maxAd.getRevenue() > 0.0) {
                    listener.onItemSelected(ApplovinAdapter.toRevenueData(maxAd));
                }
                return;
            case 1:
                NullChecks.checkParameterNotNull(listener, "$listener");
                NullChecks.checkParameterNotNull(adapter, "this$0");
                maxAd.getNetworkName();
                maxAd.getRevenue();
                if (maxAd.getRevenue() > 0.0) {
                    listener.onItemSelected(ApplovinAdapter.toRevenueData(maxAd));
                }
                return;
            default:
                NullChecks.checkParameterNotNull(listener, "$listener");
                NullChecks.checkParameterNotNull(adapter, "this$0");
                maxAd.getNetworkName();
                maxAd.getRevenue();
                if (maxAd.getRevenue() > 0.0) {
                    listener.onItemSelected(ApplovinAdapter.toRevenueData(maxAd));
                }
                return;
        }
    }
}
