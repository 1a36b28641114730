/*
 * Drains a sequence into an ArrayList in iteration order and returns what ha.a_2.z gives for that
 * list.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends SequenceBase {
  public static final List toList(ItemSequence sequence) {
    ArrayList destination = new ArrayList();
    Iterator iterator = sequence.iterator();
    // An endless sequence never exits this loop, so callers must pass a finite one.
    while (iterator.hasNext()) {
      Object next = iterator.next();
      destination.add(next);
    }
    return ha.a_2.z(destination);
  }
}
