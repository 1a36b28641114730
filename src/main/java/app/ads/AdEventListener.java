package app.ads;

/**
 * Told of each paid ad event of an ad view.
 */
public interface AdEventListener {
    void reportAdRevenue(AdRevenueEvent event);
}
