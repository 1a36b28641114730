// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a network response.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public final class m5_2 {
    public byte[] b;
    public Map<String, String> c;
    public List d;
}
