// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: the network log; it writes nothing.
package com.google.android.gms.internal.ads;

import java.util.Locale;

public final class u5_2 {
    private u5_2() {
    }

    public static void c(String format, Object... args) {
    }

    public static String d(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
