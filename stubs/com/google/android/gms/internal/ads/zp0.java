// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: the network type monitor; nothing listens here.
package com.google.android.gms.internal.ads;

public final class zp0 {
    public static void g(int networkType, zp0 monitor) {
    }
}
