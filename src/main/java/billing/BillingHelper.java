package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.applovin.exoplayer2.a.j_2;
import com.velvonor.cleaner.CleanerApp;

import callbacks.PurchaseCallbackTask;
import purchases.PurchaseRecord;
import response.HttpResponse;
import store.SkuEntry;
import store.SkuErrorTask;

/**
 * The app's side of Play billing: connects the client when a request needs it, queries owned
 * purchases and products, and answers on the main thread (handler). skuMap holds the products a
 * query found, by product id; a purchase can only start for one of them, and its result comes back
 * through the client's purchases listener to purchaseCallback.
 */
public final class BillingHelper {
    private static final String TAG = "BillingHelper";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<String, SkuEntry> skuMap = new HashMap<>();
    /** The Play BillingClient; null until the first request. */
    public Object client;
    /** Hears how the purchase flow under way ends. */
    private PurchaseCallback purchaseCallback;

    private BillingClient client() {
        if (client == null) {
            client = new BillingClient(CleanerApp.appContext, this::onPurchasesUpdated);
        }
        return (BillingClient) client;
    }

    /** Runs request once the client is connected; without billing it is dropped. */
    public void runRequest(Runnable request) {
        connect(request, null);
    }

    private void connect(Runnable onReady, Runnable onUnavailable) {
        BillingClient billingClient = client();
        if (billingClient.isReady()) {
            onReady.run();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    onReady.run();
                } else {
                    Log.i(TAG, "billing unavailable: " + billingResult.getResponseCode());
                    if (onUnavailable != null) handler.post(onUnavailable);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Queries the owned purchases of one type ("subs" or "inapp"). The processor gets one record a
     * product, or refreshPurchases when billing is unavailable or nothing is owned.
     */
    public void queryPurchases(String type, PurchaseProcessor processor) {
        connect(() -> client().queryPurchasesAsync(type, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() != 0) {
                handler.post(new PurchaseCallbackTask(processor, 0));
                return;
            }
            List<PurchaseRecord> records = new ArrayList<>();
            for (Purchase purchase : purchases) {
                // 4 is PENDING: not paid yet.
                if (purchase.c.optInt("purchaseState", 1) == 4) continue;
                for (String sku : purchase.b()) {
                    records.add(new PurchaseRecord(sku, purchase.getPurchaseToken(),
                            purchase.c.optBoolean("autoRenewing")));
                }
            }
            if (records.isEmpty()) {
                handler.post(new PurchaseCallbackTask(processor, 1));
            } else {
                handler.post(() -> processor.onPurchasesUpdated(records));
            }
        }), new PurchaseCallbackTask(processor, 0));
    }

    /**
     * Queries the details of products of one type (2 subscriptions, else one-time). The callback
     * gets the products found (kept in skuMap), or billing unavailable.
     */
    public void querySkus(int type, List<String> skuIds, SkuQueryCallback callback) {
        String skuType = type == 2 ? "subs" : "inapp";
        connect(() -> client().querySkuDetailsAsync(skuType, skuIds, (billingResult, details) -> {
            HttpResponse response = new HttpResponse();
            response.code = billingResult.getResponseCode();
            new j_2(this, callback, type, new ArrayList()).a(response, new ArrayList(details));
        }), new SkuErrorTask(callback, type));
    }

    /**
     * Starts the purchase of a product on the activity. A purchase needs the product's details from
     * a query (skuMap); without them it fails at once.
     */
    public void launchPurchase(Activity activity, String skuId, PurchaseCallback callback) {
        SkuEntry entry = skuMap.get(skuId);
        if (entry == null || entry.details == null) {
            handler.post(callback::onError);
            return;
        }
        connect(() -> {
            purchaseCallback = callback;
            if (client().launchBillingFlow(activity, entry.details).getResponseCode() != 0) {
                purchaseCallback = null;
                handler.post(callback::onError);
            }
        }, callback::onError);
    }

    /** The client's purchases listener: a paid purchase is a success, 1 is the user's cancel. */
    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        PurchaseCallback callback = purchaseCallback;
        if (callback == null) return;
        purchaseCallback = null;
        boolean paid = false;
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // 4 is PENDING: not paid yet.
                if (purchase.c.optInt("purchaseState", 1) != 4) paid = true;
            }
        }
        if (paid) {
            handler.post(callback::success);
        } else if (billingResult.getResponseCode() == 1) {
            handler.post(callback::cancel);
        } else {
            handler.post(callback::onError);
        }
    }
}
