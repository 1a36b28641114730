// Stand-in for the AppLovin SDK's bundled ExoPlayer internals (obfuscated name), which cannot be had here: the extractors lookup; no extractor can be had here, so the lists are empty.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class b0_2 {
    private b0_2() {
    }

    public static h_2[] a(l_2 factory, Uri uri, Map responseHeaders) {
        return factory.createExtractors();
    }

    public static h_2[] b() {
        return new h_2[0];
    }
}
