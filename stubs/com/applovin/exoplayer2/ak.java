// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: a player value object.
package com.applovin.exoplayer2;

public final class ak {
}
