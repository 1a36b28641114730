// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: the DRM session release, which holds nothing here.
package com.applovin.exoplayer2.d;

public final class d0_2 {
    private d0_2() {
    }

    public static void a() {
    }
}
