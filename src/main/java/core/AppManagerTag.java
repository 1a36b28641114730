/*
 * Holds one value made on first use and then cached. The value comes from a Function0 or from a
 * ValueFactory, whichever constructor was used. getValue, get and b all reach the same
 * double-checked creation, and isInitialized reports whether it has happened.
 */
package core;

import functions.ValueFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value made on first use by its factory and then kept; safe to read from several threads.
 */
public final class AppManagerTag implements Lazy {
    /**
     * A private sentinel, so that a null result still counts as made.
     */
    private static final Object UNSET = new Object();

    private Function0 initializer;
    private ValueFactory factory;
    private volatile Object value = UNSET;

    public AppManagerTag(Function0 initializer) {
        this.initializer = initializer;
    }

    public AppManagerTag(ValueFactory factory) {
        this.factory = factory;
    }

    @Override
    public final Object getValue() {
        // One volatile read on the fast path, so no lock is taken once the value exists.
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            if (value == UNSET) {
                // If the call throws, value stays UNSET and the source is kept, so the next read
                // tries again.
                value = initializer != null ? initializer.invoke() : factory.create();
                initializer = null;
                factory = null;
            }
            return value;
        }
    }

    public final Object get() {
        return getValue();
    }

    public final Object b() {
        return getValue();
    }

    @Override
    public final boolean isInitialized() {
        return value != UNSET;
    }
}
