/*
 * Lets an ItemSequence be used where a java.lang.Iterable is expected, such as in a for-each loop,
 * by passing each iterator call straight to source.
 */
package app.sequence;

import java.util.Iterator;

public final class SequenceWrapper implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
  public final ItemSequence source;

  public SequenceWrapper(ItemSequence sequence) {
    this.source = sequence;
  }

  @Override
  public final Iterator iterator() {
    return this.source.iterator();
  }
}
