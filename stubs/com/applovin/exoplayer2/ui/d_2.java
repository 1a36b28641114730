// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: the player control view's update task, which shows nothing here.
package com.applovin.exoplayer2.ui;

public final class d_2 {
    public static void a(d_2 view) {
    }
}
