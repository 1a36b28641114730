// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: media metadata.
package com.applovin.exoplayer2.g;

public final class a_2 {
}
