package app.ads;

/**
 * Revenue of one paid ad event, in millionths of the currency unit.
 */
public final class AdRevenueEvent {
    public long valueMicros;
    public String currencyCode;

    public AdRevenueEvent(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }
}
