// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: a message sender; sending does nothing here.
package com.applovin.exoplayer2.l;

public final class w_2 {
    /** A message target. */
    public interface b_2 {
    }

    public static void a(w_2 sender, b_2 target) {
    }
}
