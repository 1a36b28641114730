package vd;

/**
 * String helpers (the Kotlin text functions these callers use): plain, non-regex replace, prefix
 * test, index search, substring test and the part after the last dot.
 */
public final class i_2 {
    private i_2() {
    }

    /** Replaces every occurrence of oldValue by newValue (case-sensitive, no regex). */
    public static String Q0(String text, String oldValue, String newValue) {
        if (oldValue.isEmpty()) {
            return text;
        }
        return text.replace(oldValue, newValue);
    }

    /** Whether text starts with prefix, optionally ignoring case. */
    public static boolean W0(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /**
     * Index of the first occurrence of needle from startIndex, or -1. The last argument is the
     * defaults mask of the Kotlin call and is not used.
     */
    public static int H0(String text, String needle, int startIndex, boolean ignoreCase, int defaultsMask) {
        if (!ignoreCase) {
            return text.indexOf(needle, startIndex);
        }
        for (int i = Math.max(startIndex, 0); i <= text.length() - needle.length(); i++) {
            if (text.regionMatches(true, i, needle, 0, needle.length())) {
                return i;
            }
        }
        return -1;
    }

    /** Whether text contains needle (case-sensitive). */
    public static boolean A0(String text, String needle) {
        return text.contains(needle);
    }

    /** The part of text after its last '.', or missing when there is no dot. */
    public static String Y0(String text, String missing) {
        int index = text.lastIndexOf('.');
        return index < 0 ? missing : text.substring(index + 1);
    }
}
