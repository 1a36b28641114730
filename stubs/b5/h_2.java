// Stand-in for the upload scheduler of the analytics transport library (obfuscated b5.h_2).
package b5;

public class h_2 {
    /** The event store. */
    public Object c;
    /** The event store used for dropped-event counts. */
    public Object i;
}
