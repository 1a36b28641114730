package app.cleaner.misc2;

/**
 * Receives the outcome of a permission request; the receivers are PurchaseUiCallback instances.
 */
public interface Callback {
}
