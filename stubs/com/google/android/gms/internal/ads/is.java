// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: the values of one setting.
package com.google.android.gms.internal.ads;

public final class is extends hs {
    public static final is a = new is();
    public static final is c = new is();
    public static final is e = new is();

    private is() {
    }
}
