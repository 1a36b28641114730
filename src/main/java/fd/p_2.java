/*
 * Provides one empty list instance: size is always zero, so AbstractList's iteration and queries
 * see no elements, and every get throws, naming the requested index.
 */
package fd;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The shared empty, read-only list.
 */
public final class p_2 extends AbstractList implements RandomAccess, Serializable {
    /**
     * The private constructor leaves this as the only instance.
     */
    public static final p_2 c = new p_2();

    private p_2() {
    }

    @Override
    public final Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final String toString() {
        return "[]";
    }
}
