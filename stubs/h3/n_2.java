// Stand-in for Play billing's broadcast manager (obfuscated h3.n_2): it receives nothing.
package h3;

public class n_2 {
    public final Object owner;
    public final g_2 listener;

    public n_2(Object owner, g_2 listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
