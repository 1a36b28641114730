package store;

import billing.SkuQueryCallback;

/**
 * Posted to the main thread when a product query failed: billing is unavailable.
 */
public final class SkuErrorTask implements Runnable {
    public final SkuQueryCallback callback;
    public final int kind;

    public SkuErrorTask(SkuQueryCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onBillingUnavailable();
    }
}
