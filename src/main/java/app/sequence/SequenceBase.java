/*
 * Abstract base that only adds a no-argument constructor over app.util3.j_2; SequenceUtils extends
 * it.
 */
package app.sequence;

import app.util3.j_2;

public abstract class SequenceBase extends j_2 {
    public SequenceBase() {
        super();
    }
}
