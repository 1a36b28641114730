package app.cleaner.misc;

/**
 * The state of a data store: not yet read, read, or closed for good.
 */
public abstract class StoreState {
}
