// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: an internal handler chosen by its kind.
package com.google.android.gms.internal.ads;

public final class tq0 {
    public final int kind;

    public tq0(int kind) {
        this.kind = kind;
    }
}
