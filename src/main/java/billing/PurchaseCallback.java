package billing;

/**
 * The outcome of one purchase flow.
 */
public interface PurchaseCallback {
    void onError();

    void cancel();

    void success();
}
