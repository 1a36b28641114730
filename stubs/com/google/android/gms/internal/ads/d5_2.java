// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a cache entry.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public final class d5_2 {
    public byte[] a;
    public String b;
    public long c;
    public long d;
    public long e;
    public long f;
    public Map<String, String> g;
    public List h;
}
