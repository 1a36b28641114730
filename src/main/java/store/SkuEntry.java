package store;

import com.android.billingclient.api.SkuDetails;

import billing.Sku;

/**
 * A queried product: the app's Sku and the Play details needed to buy it.
 */
public final class SkuEntry {
    public Sku sku;
    public SkuDetails details;
}
