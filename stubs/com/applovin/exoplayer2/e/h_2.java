// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: a media extractor.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
