package app.cleaner.misc;

/**
 * A message to the data store's update actor (UpdateMessage is the update request).
 */
public interface SkuPriceBinderTarget {
}
