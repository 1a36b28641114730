// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: the analytics listener; nothing here listens.
package com.applovin.exoplayer2.a;

public interface b_2 {
    /** The event time handed to the listener calls. */
    final class a_2 {
    }
}
