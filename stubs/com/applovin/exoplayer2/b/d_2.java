// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: a value read from a Bundle; nothing is read here, an empty value is made.
package com.applovin.exoplayer2.b;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class d_2 implements g_2 {
    public static d_2 b(Bundle bundle) {
        return new d_2();
    }
}
