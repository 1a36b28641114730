package pro;

import billing.Sku;

/**
 * Told which product the user selected in the Pro page's product list.
 */
public interface SkuPriceBinderTarget {
    void bindSelectedSku(Sku sku);
}
