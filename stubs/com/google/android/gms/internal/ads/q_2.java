// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: stream info.
package com.google.android.gms.internal.ads;

public final class q_2 {
    public int b;
    public int e;
    public int f;
    public int g;
    public int i;
}
