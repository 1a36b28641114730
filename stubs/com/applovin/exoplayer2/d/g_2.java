// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: DRM session events.
package com.applovin.exoplayer2.d;

public final class g_2 {
    /** The DRM session event dispatcher; nothing listens here. */
    public static class a_2 {
        public void a() {
        }

        public void b() {
        }

        public void c() {
        }
    }
}
