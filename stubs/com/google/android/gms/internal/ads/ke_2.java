// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: the setting flags; no remote setting is had here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ke_2 {
    public static final ge_2 W = new ge_2();
    public static final ge_2 X = new ge_2();
    public static final ge_2 Y = new ge_2();
    public static final ge_2 Z = new ge_2();
    public static final ge_2 g0 = new ge_2();
    public static final ge_2 B8 = new ge_2();
    public static final ge_2 H4 = new ge_2();
    public static final ge_2 I4 = new ge_2();
    public static final ge_2 O8 = new ge_2();

    private ke_2() {
    }

    /** Loads the flags for the context; there are none to load here. */
    public static void a(Context context) {
    }
}
