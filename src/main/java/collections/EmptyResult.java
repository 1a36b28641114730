/*
 * One shared list with no elements. AbstractList builds iteration, equality and hashing on size
 * and get, and its add and remove throw UnsupportedOperationException.
 */
package collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The shared empty, read-only list.
 */
public final class EmptyResult extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }

    @Override
    public Object get(int index) {
        // Every index is out of range, because size is 0.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
