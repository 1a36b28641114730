// Stand-in for Play billing's client (obfuscated h3.c_2): billing is unavailable, nothing is sent.
package h3;

public class c_2 {
    /** Acknowledges a purchase; the stand-in sends nothing and calls no listener. */
    public void a(Object acknowledgeParams, Object listener) {
    }
}
