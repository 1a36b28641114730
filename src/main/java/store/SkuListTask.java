package store;

import java.util.List;

import billing.SkuQueryCallback;

/**
 * Posted to the main thread with the products a query found.
 */
public final class SkuListTask implements Runnable {
    public final SkuQueryCallback callback;
    public final List list;
    public final int kind;

    public SkuListTask(SkuQueryCallback callback, List list, int kind) {
        this.callback = callback;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onSkuDetails(list);
    }
}
