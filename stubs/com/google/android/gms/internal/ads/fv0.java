// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: the platform level and a CRC-8 table.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class fv0 {
    /** The platform's API level. */
    public static final int a = Build.VERSION.SDK_INT;

    /** CRC-8 table, polynomial 0x07. */
    public static final int[] l = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xff : (crc << 1) & 0xff;
            }
            l[i] = crc;
        }
    }

    private fv0() {
    }
}
