// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: an immutable list built over the first items of an array.
package com.google.android.gms.internal.ads;

public final class ux0 extends ny0 {
    private ux0(Object[] items, int count) {
        super(items, count);
    }

    /** The list of the first count items (the empty list when count is 0). */
    public static ny0 t(int count, Object[] items) {
        return count == 0 ? ny0.g : new ux0(items, count);
    }
}
