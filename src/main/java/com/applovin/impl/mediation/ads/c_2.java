package com.applovin.impl.mediation.ads;

/**
 * The app's shared string helper: o joins two strings.
 */
public final class c_2 {
    private c_2() {
    }

    public static String o(String first, String second) {
        return first + second;
    }
}
