// Stand-in for the Lottie library's composition task (obfuscated app.animation.d0_2).
package app.animation;

import java.util.LinkedHashSet;
import java.util.Set;

public class d0_2 {
    /** Failure listeners. */
    public final Set b = new LinkedHashSet();
    /** The result, once there is one. */
    public volatile b0_2 d;

    /** Hands the value on; the stand-in holds no success listeners. */
    public void b(Object value) {
    }
}
