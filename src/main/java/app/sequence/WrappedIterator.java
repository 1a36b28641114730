/*
 * Iterator behind MappedSequence. It takes one iterator from the owner's source when constructed,
 * returns the owner's transform applied to each item that inner yields, and lets inner answer
 * hasNext.
 */
package app.sequence;

import java.util.Iterator;

public final class WrappedIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
  public final MappedSequence owner;
  public final Iterator inner;

  public WrappedIterator(MappedSequence mappedSequence) {
    this.owner = mappedSequence;
    this.inner = mappedSequence.source.iterator();
  }

  @Override
  public final boolean hasNext() {
    return this.inner.hasNext();
  }

  @Override
  public final Object next() {
    // The transform runs on every next call, so a second pass through a new iterator calls it
    // again for each item.
    return this.owner.transform.invoke(this.inner.next());
  }

  /**
   * This always throws, so items cannot be removed through a mapped view.
   */
  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
