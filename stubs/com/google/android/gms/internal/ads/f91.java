// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: an immutable byte string.
package com.google.android.gms.internal.ads;

public final class f91 {
    private final byte[] bytes;

    public f91(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    /** The byte at index. */
    public byte e(int index) {
        return bytes[index];
    }

    /** The number of bytes. */
    public int i() {
        return bytes.length;
    }
}
