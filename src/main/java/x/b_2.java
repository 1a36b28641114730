/*
 * Iterates an ArraySet by position through valueAt and size, reading size afresh on each call;
 * after remove deletes at index minus one, the index steps back so the value that shifted into
 * that slot comes next.
 */
package x;

import androidx.collection.ArraySet;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an ArraySet by index; remove takes out the item last returned.
 */
public final class b_2 implements Iterator {
    public final ArraySet set;
    public int index;
    public boolean canRemove;

    public b_2(ArraySet set) {
        this.set = set;
    }

    @Override
    public final boolean hasNext() {
        return index < set.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object item = set.valueAt(index);
        index++;
        canRemove = true;
        return item;
    }

    @Override
    public final void remove() {
        // A second remove without a next between them fails here.
        if (!canRemove) {
            throw new IllegalStateException();
        }
        index--;
        set.removeAt(index);
        canRemove = false;
    }
}
