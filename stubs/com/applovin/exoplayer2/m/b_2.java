// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: a value read from a Bundle; nothing is read here, an empty value is made.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class b_2 implements g_2 {
    public static b_2 b(Bundle bundle) {
        return new b_2();
    }
}
