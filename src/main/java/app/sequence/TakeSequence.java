/*
 * Pairs a sequence with a count for the iterator built by fd.b_2; the constructor rejects a
 * negative count, so 0 is the smallest accepted value.
 */
package app.sequence;

import java.util.Iterator;

public final class TakeSequence implements ItemSequence {
  public final ItemSequence sequence;
  public final int count;

  public TakeSequence(ItemSequence itemSequence, int count) {
    i8.f_2.i(itemSequence, "sequence");
    this.sequence = itemSequence;
    this.count = count;
    // The fields are assigned before this check, but the exception leaves no usable object; for
    // example, count -3 throws "count must be non-negative, but was -3.".
    if (count < 0) {
      StringBuilder message =
          new StringBuilder("count must be non-negative, but was ").append(count).append('.');
      throw new IllegalArgumentException(message.toString());
    }
  }

  @Override
  public final Iterator iterator() {
    return new fd.b_2(this);
  }
}
