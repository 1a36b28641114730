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

    /**
     * Stand-in for the ad SDK's numbered string table (not in this build, and not decoded here): the
     * entry is named by its number, so a system property looked up with it reads as unset.
     */
    public static String c(int index) {
        return "string_table." + index;
    }
}
