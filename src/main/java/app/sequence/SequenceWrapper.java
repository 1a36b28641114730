package app.sequence;

import java.util.Iterator;

/**
 * Lets a sequence be used where an Iterable is expected. Iteration goes straight to source.
 */
public final class SequenceWrapper implements Iterable, pd.a_2 {
  public final ItemSequence source;

  public SequenceWrapper(vd.c_2 sequence) {
    this.source = sequence;
  }

  @Override
  public final Iterator iterator() {
    return this.source.iterator();
  }
}
