// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: one format's extractors and its frame check; no extractor can be had here.
package com.applovin.exoplayer2.e.f;

import com.applovin.exoplayer2.e.h_2;

public final class d_2 {
    private d_2() {
    }

    public static h_2[] e() {
        return new h_2[0];
    }

    /** Frame check; nothing is decoded here, so no frame matches. */
    public static boolean f(int b0, int b1, int b2, int b3, int b4) {
        return false;
    }
}
