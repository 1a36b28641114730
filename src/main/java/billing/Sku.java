package billing;

/**
 * One product of the store as the billing query returns it. type is 2 for a subscription,
 * anything else for a one-time purchase; periodUnit/periodCount give the subscription period and
 * freeTrialDays its free trial.
 */
public final class Sku {
    public String productId;
    /** The same product id under the names the purchase screens read it by. */
    public String id;
    public String skuId;
    public int type;
    public String title;
    public String description;
    public String currencyCode;
    public String price;
    public String originalPrice;
    public int periodCount;
    public int periodUnit;
    public int freeTrialDays;

    public Sku() {
    }
}
