// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: the player state, with its position and commands types.
package com.applovin.exoplayer2;

public final class an {
    /** A playback position. */
    public static final class e_2 {
    }

    /** A set of player commands. */
    public static final class a_2 {
    }
}
