// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: an internal holder with nothing in it.
package com.google.android.gms.internal.ads;

public final class qk {
    public qk() {
    }

    public qk(Object value) {
    }
}
