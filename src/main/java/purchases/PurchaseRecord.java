/*
 * Holds the product id, purchase token and auto-renew flag of one owned product, as set when
 * constructed and never changed.
 */
package purchases;

/**
 * One product of one owned purchase.
 */
public final class PurchaseRecord {
    public final String sku;
    public final String purchaseToken;
    public final boolean autoRenewing;

    public PurchaseRecord(String sku, String purchaseToken, boolean autoRenewing) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
    }
}
