// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: the video renderer events.
package com.applovin.exoplayer2.m;

public final class n_2 {
    /** The video event dispatcher; nothing listens here. */
    public static final class a_2 {
        public static void a(a_2 dispatcher, Exception error) {
        }

        public static void f(a_2 dispatcher, String decoderName) {
        }

        public static void h(a_2 dispatcher, o_2 videoSize) {
        }
    }
}
