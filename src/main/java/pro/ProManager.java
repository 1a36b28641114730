package pro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.velvonor.cleaner.CleanerApp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import billing.BillingHelper;
import billing.PurchaseProcessor;
import billing.SkuQueryCallback;
import purchases.PurchaseRecord;

/**
 * The Pro state: a user is Pro while an owned Pro product (a subscription or the one-time
 * purchase) is recorded. The record is saved when a purchase succeeds, and set or cleared by
 * refreshPurchases from what Play reports as owned. Listeners hear every change.
 */
public final class ProManager {
    public static final ProManager instance = new ProManager();
    public static final ProManager INSTANCE = instance;

    static final String KEY_SKU_ID = "pro_sku_id";
    static final String KEY_SUBSCRIPTION = "pro_is_subscription";

    public final BillingHelper billing = new BillingHelper();
    private final List<ProStateListener> listeners = new CopyOnWriteArrayList<>();
    private SharedPreferences prefs;

    private ProManager() {
    }

    public SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = CleanerApp.appContext.getSharedPreferences("pro", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public boolean isPro() {
        return getPrefs().getString(KEY_SKU_ID, null) != null;
    }

    public void addListener(ProStateListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ProStateListener listener) {
        listeners.remove(listener);
    }

    /** Records a successful purchase of skuId. */
    public void savePurchase(String skuId, boolean isSubscription) {
        boolean wasPro = isPro();
        getPrefs().edit().putString(KEY_SKU_ID, skuId).putBoolean(KEY_SUBSCRIPTION, isSubscription).apply();
        if (!wasPro) notifyListeners(true);
    }

    private void clearPurchase() {
        boolean wasPro = isPro();
        getPrefs().edit().remove(KEY_SKU_ID).remove(KEY_SUBSCRIPTION).apply();
        if (wasPro) notifyListeners(false);
    }

    private void notifyListeners(boolean isPro) {
        for (ProStateListener listener : listeners) {
            listener.onProStateChanged(isPro);
        }
    }

    /**
     * Records the first Pro product among purchases (PurchaseRecord items) and returns true, or
     * returns false when none of them is a Pro product.
     */
    public static boolean applyPurchases(ProManager manager, List purchases) {
        for (Object item : purchases) {
            PurchaseRecord record = (PurchaseRecord) item;
            boolean isSubscription = ProSkus.ALL_SUB_SKUS.contains(record.sku);
            if (isSubscription || ProSkus.PRO_SKUS.contains(record.sku)) {
                manager.savePurchase(record.sku, isSubscription);
                return true;
            }
        }
        return false;
    }

    /**
     * Asks Play what the user owns, subscriptions first and then one-time products, and sets the
     * Pro state from it; then runs then (may be null) on the main thread. When billing is
     * unavailable the recorded state stays as it is.
     */
    public void refreshPurchases(Activity activity, Runnable then) {
        billing.queryPurchases("subs", new PurchaseProcessor() {
            @Override
            public void onPurchasesUpdated(List purchases) {
                if (applyPurchases(ProManager.this, purchases)) {
                    finish(then);
                } else {
                    queryOneTime(purchases, then);
                }
            }

            @Override
            public void refreshPurchases() {
                queryOneTime(null, then);
            }
        });
    }

    /** subs is what the subscription query found, or null when it could not run. */
    private void queryOneTime(List subs, Runnable then) {
        billing.queryPurchases("inapp", new PurchaseProcessor() {
            @Override
            public void onPurchasesUpdated(List purchases) {
                if (purchases.isEmpty() && subs == null) {
                    // Nothing was answered at all: keep the recorded state.
                } else if (!applyPurchases(ProManager.this, purchases)) {
                    clearPurchase();
                }
                finish(then);
            }

            @Override
            public void refreshPurchases() {
                // The one-time query could not run; a subscription answer without Pro still
                // counts as not owned.
                if (subs != null) clearPurchase();
                finish(then);
            }
        });
    }

    private static void finish(Runnable then) {
        if (then != null) then.run();
    }

    /** Queries the Play details of products of one type (1 one-time, 2 subscription). */
    public void querySkus(int type, List<String> skuIds, SkuQueryCallback callback) {
        billing.querySkus(type, new ArrayList<>(skuIds), callback);
    }

    /** Starts the purchase of skuId; action hears how it ended. */
    public void querySku(String skuId, ErrorAction action) {
        billing.launchPurchase(action.activity, skuId, action);
    }
}
