package billing;

import java.util.List;

/**
 * Takes the purchases a query found (a list of purchases.PurchaseRecord). refreshPurchases is
 * called instead when the query could not run or found none.
 */
public interface PurchaseProcessor {
    void onPurchasesUpdated(List purchases);

    void refreshPurchases();
}
