// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: the debug gestures the ad inspector can be opened with.
package com.google.android.gms.internal.ads;

public enum wb0 {
    NONE,
    SHAKE,
    FLICK
}
