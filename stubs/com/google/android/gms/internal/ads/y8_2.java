// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a receiver task; it does nothing here.
package com.google.android.gms.internal.ads;

public final class y8_2 {
    public void d() {
    }
}
