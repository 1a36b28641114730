package app.cleaner.misc;

/**
 * A single-process store of one value: the store a DataStoreDelegate wraps.
 */
public abstract class l0_2 implements c1.h_2 {
}
