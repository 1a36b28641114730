// Stand-in for the Google Analytics measurement internals (renamed), which cannot be had here: a flag supplier.
package app.measurement;

public interface ValueSupplier {
    Object isEnabled();
}
