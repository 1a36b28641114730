// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a logger for one tag.
package com.google.android.gms.internal.ads;

public final class yd1 {
    public final String tag;
    /** 0 on the Dalvik/ART runtime, 1 elsewhere. */
    public final int kind;

    public yd1(String tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }
}
