// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: the settings flags; no remote setting is had here, so every flag answers null.
package com.google.android.gms.internal.ads;

public class je_2 {
    public Object a(ge_2 flag) {
        return null;
    }
}
