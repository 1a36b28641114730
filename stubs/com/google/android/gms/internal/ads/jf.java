// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a setting flag; the background-loading flag is off here.
package com.google.android.gms.internal.ads;

public final class jf {
    public static final jf j = new jf(Boolean.FALSE);

    private final Object value;

    private jf(Object value) {
        this.value = value;
    }

    /** The flag's value. */
    public Object m() {
        return value;
    }
}
