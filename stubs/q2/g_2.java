// Stand-in for a pooled-object factory of the ad-network internals (obfuscated q2.g_2).
package q2;

import java.util.concurrent.LinkedBlockingQueue;

public class g_2 {
    /** The pooled objects. */
    public final Object d = new LinkedBlockingQueue();

    public g_2(Object owner, int kind) {
    }

    public g_2(f_2 factory) {
    }
}
