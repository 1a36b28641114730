// Stand-in for Play Billing's BillingClient: billing is unavailable here. A connection attempt
// answers BILLING_UNAVAILABLE (3) and no purchase is ever found, unless a test has called
// setTestPurchases: then the connection succeeds and purchase queries answer those purchases.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static List<Purchase> testPurchases = Collections.emptyList();

    private boolean ready;

    public BillingClient(Context context) {
    }

    /** For tests only: the purchases the next queries answer. */
    public static void setTestPurchases(List<Purchase> purchases) {
        testPurchases = purchases == null ? Collections.<Purchase>emptyList() : new ArrayList<>(purchases);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = !testPurchases.isEmpty();
        listener.onBillingSetupFinished(new BillingResult(ready ? 0 : 3));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!ready) {
            listener.onQueryPurchasesResponse(new BillingResult(3), Collections.<Purchase>emptyList());
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (skuType.equals(purchase.c.optString("type", "inapp"))) owned.add(purchase);
        }
        listener.onQueryPurchasesResponse(new BillingResult(0), owned);
    }
}
