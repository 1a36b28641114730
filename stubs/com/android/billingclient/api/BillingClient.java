// Stand-in for Play Billing's BillingClient: billing is unavailable here. A connection attempt
// answers BILLING_UNAVAILABLE (3), no product and no purchase is ever found, unless a test has
// called setTestProducts or setTestPurchases: then the connection succeeds, product queries answer
// those products, purchase queries those purchases, and a purchase flow for a product ends in the
// purchases listener with the test's purchases of it (none: the user canceled, 1).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static List<Purchase> testPurchases = Collections.emptyList();
    private static List<SkuDetails> testProducts = Collections.emptyList();

    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    public BillingClient(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: the purchases the next queries answer. */
    public static void setTestPurchases(List<Purchase> purchases) {
        testPurchases = purchases == null ? Collections.<Purchase>emptyList() : new ArrayList<>(purchases);
    }

    /** For tests only: the products the next queries answer. */
    public static void setTestProducts(List<SkuDetails> products) {
        testProducts = products == null ? Collections.<SkuDetails>emptyList() : new ArrayList<>(products);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = !testPurchases.isEmpty() || !testProducts.isEmpty();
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

    public void querySkuDetailsAsync(String skuType, List<String> skuIds, SkuDetailsResponseListener listener) {
        if (!ready) {
            listener.onSkuDetailsResponse(new BillingResult(3), Collections.<SkuDetails>emptyList());
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : testProducts) {
            if (skuType.equals(details.b.optString("type")) && skuIds.contains(details.b.optString("productId"))) {
                found.add(details);
            }
        }
        listener.onSkuDetailsResponse(new BillingResult(0), found);
    }

    public BillingResult launchBillingFlow(Activity activity, SkuDetails details) {
        if (!ready) {
            return new BillingResult(3);
        }
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (purchase.b().contains(details.b.optString("productId"))) bought.add(purchase);
        }
        purchasesListener.onPurchasesUpdated(new BillingResult(bought.isEmpty() ? 1 : 0), bought);
        return new BillingResult(0);
    }
}
