package app.ads.base;

/**
 * One ad slot: the network's unit id, the placement name the remote config keys it by, and the
 * layout a native ad is shown in (0 for full-screen formats).
 */
public final class AdUnitInfo {
    public final String adUnitId;
    public final String placement;
    public final int layoutId;

    public AdUnitInfo(String adUnitId, String placement, int layoutId) {
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.layoutId = layoutId;
    }
}
