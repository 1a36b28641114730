// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: an internal factory chosen by its kind.
package com.google.android.gms.internal.ads;

public final class ga0 {
    public final int kind;

    public ga0(int kind) {
        this.kind = kind;
    }
}
