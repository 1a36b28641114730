// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: the spherical surface view's release task, which holds nothing here.
package com.applovin.exoplayer2.m.a;

public final class i_2 {
    public static void a(i_2 view) {
    }
}
