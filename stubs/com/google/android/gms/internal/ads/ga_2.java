// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a state holder; nothing changes here.
package com.google.android.gms.internal.ads;

public final class ga_2 {
    public void c(int state) {
    }
}
