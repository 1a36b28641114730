// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a diagnostics recorder; it records nothing and sends nothing.
package com.google.android.gms.internal.ads;

public final class it0 {
    public void b(int code, String message) {
    }

    public void c(int code, long value, Exception error) {
    }
}
