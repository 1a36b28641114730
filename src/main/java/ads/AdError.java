package ads;

/**
 * One paid ad impression, as the ad network reports it: the revenue (in currency), where it came
 * from (source: the mediation platform, networkName: the network that served it), the ad format
 * and unit.
 */
public final class AdError {
    public double revenue;
    public String source;
    public String networkName;
    public String format;
    public String adUnitId;
    public String currency;
}
