// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: the audio renderer events.
package com.applovin.exoplayer2.b;

public final class g_2 {
    /** The audio event dispatcher; nothing listens here. */
    public static final class a_2 {
        public static void g(a_2 dispatcher, String decoderName) {
        }
    }
}
