package ed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value made on first use by its initializer and then kept; safe to read from several threads.
 */
public final class e_2 implements Lazy {
    private static final Object UNSET = new Object();

    private Function0 initializer;
    private volatile Object value = UNSET;

    public e_2(Function0 initializer) {
        this.initializer = initializer;
    }

    /** The value, made now if it was not yet. */
    public final Object b() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public final Object getValue() {
        return b();
    }

    @Override
    public final boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public final String toString() {
        return isInitialized() ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}
