/*
 * One shared set with no elements. AbstractSet builds contains, equals and hashCode on the empty
 * iterator and zero size, and add throws UnsupportedOperationException.
 */
package collections;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * The shared empty, read-only set.
 */
public final class EmptySetValue extends AbstractSet implements Serializable {
    public static final EmptySetValue INSTANCE = new EmptySetValue();

    private EmptySetValue() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
