// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a predicate.
package com.google.android.gms.internal.ads;

public interface ew0 {
    boolean a(Object value);
}
