// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: the metadata frame predicate; nothing is decoded here, so no frame matches.
package com.applovin.exoplayer2.g.e;

public final class g_2 {
    private g_2() {
    }

    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    /** A frame predicate. */
    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
