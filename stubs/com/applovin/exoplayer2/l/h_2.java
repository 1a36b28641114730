// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: a consumer.
package com.applovin.exoplayer2.l;

public interface h_2 {
    void accept(Object value);
}
