// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: a value that is read back from a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    /** Reads a value back from a Bundle. */
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
