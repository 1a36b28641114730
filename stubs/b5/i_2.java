// Stand-in for the work initializer of the analytics transport library (obfuscated b5.i_2).
package b5;

public class i_2 {
    /** The event store. */
    public Object d;
}
