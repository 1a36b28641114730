package callbacks;

import java.util.Collections;

import billing.PurchaseProcessor;

/**
 * Posted to the main thread when a purchase query ends without purchases: kind 0 after an error
 * (the processor falls back through refreshPurchases), kind 1 when none were found.
 */
public final class PurchaseCallbackTask implements Runnable {
    public final PurchaseProcessor processor;
    public final int kind;

    public PurchaseCallbackTask(PurchaseProcessor processor, int kind) {
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            processor.refreshPurchases();
        } else {
            processor.onPurchasesUpdated(Collections.emptyList());
        }
    }
}
