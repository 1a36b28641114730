// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: one format's extractors; no extractor can be had here, so the list is empty.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class w_2 {
    private w_2() {
    }

    public static h_2[] b() {
        return new h_2[0];
    }
}
