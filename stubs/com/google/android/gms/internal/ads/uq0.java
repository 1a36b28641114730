// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a byte reader over a buffer.
package com.google.android.gms.internal.ads;

public final class uq0 {
    /** The bytes read. */
    public byte[] a = new byte[0];
    /** The read position. */
    public int b;

    public int n() {
        return a[b++] & 0xff;
    }

    public int q() {
        int value = (a[b] & 0xff) << 8 | (a[b + 1] & 0xff);
        b += 2;
        return value;
    }

    public long u() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (a[b++] & 0xff);
        }
        return value;
    }

    /** Reads a UTF-8 coded number; a malformed one throws NumberFormatException. */
    public long w() {
        int first = n();
        if ((first & 0x80) == 0) {
            return first;
        }
        int length = 0;
        int mask = 0x40;
        while ((first & mask) != 0) {
            length++;
            mask >>= 1;
        }
        if (length == 0 || length > 6) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        long value = first & (mask - 1);
        for (int i = 0; i < length; i++) {
            int next = n();
            if ((next & 0xc0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = (value << 6) | (next & 0x3f);
        }
        return value;
    }
}
