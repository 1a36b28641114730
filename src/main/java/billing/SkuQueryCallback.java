package billing;

import java.util.List;

/**
 * The answer to a product query: the products found, or billing unavailable.
 */
public interface SkuQueryCallback {
    void onSkuDetails(List list);

    void onBillingUnavailable();
}
