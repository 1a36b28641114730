// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: the DRM session manager.
package com.applovin.exoplayer2.d;

public interface h_2 {
    /** Releases a DRM session reference. */
    interface a_2 {
        void release();
    }
}
