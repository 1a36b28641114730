/*
 * A source of items that is read only through iterator(); the sequence classes here wrap and chain
 * it.
 */
package app.sequence;

import java.util.Iterator;

public interface ItemSequence {
  Iterator iterator();
}
