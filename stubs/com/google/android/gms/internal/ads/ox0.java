// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: list builder sizing.
package com.google.android.gms.internal.ads;

public final class ox0 {
    private ox0() {
    }

    /** A capacity of at least minCapacity: the old one doubled when that is enough. */
    public static int d(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("capacity overflow");
        }
        int doubled = oldCapacity * 2;
        return doubled < 0 ? Integer.MAX_VALUE : Math.max(doubled, minCapacity);
    }
}
