// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: a video size.
package com.applovin.exoplayer2.m;

public final class o_2 {
}
