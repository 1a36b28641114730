/*
 * The iterator behind TakeSequence. It yields at most count elements of the wrapped sequence,
 * stops early if the source runs out, and refuses removal.
 */
package fd;

import app.sequence.TakeSequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over at most count items of a TakeSequence's source.
 */
public final class b_2 implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public int left;
    public final Iterator iterator;

    public b_2(TakeSequence sequence) {
        this.left = sequence.count;
        this.iterator = sequence.sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        return left > 0 && iterator.hasNext();
    }

    @Override
    public final Object next() {
        // Only the limit is checked here. With count 2 over a, b, c it yields a and b, then throws
        // although the source has more.
        if (left == 0) {
            throw new NoSuchElementException();
        }
        left--;
        return iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
