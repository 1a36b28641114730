package app.text;

/**
 * Small string checks.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * True for null, empty or whitespace only.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean startsWith(String text, String prefix) {
        return text != null && prefix != null && text.startsWith(prefix);
    }

    /**
     * Index of the first match at or after start, or -1. Bit 2 of defaults set means start was
     * left at 0, bit 4 that ignoreCase was left at false.
     */
    public static int indexOf(String text, String search, int start, boolean ignoreCase, int defaults) {
        if ((defaults & 2) != 0) {
            start = 0;
        }
        if ((defaults & 4) != 0) {
            ignoreCase = false;
        }
        if (!ignoreCase) {
            return text.indexOf(search, start);
        }
        return text.toLowerCase(java.util.Locale.ROOT).indexOf(search.toLowerCase(java.util.Locale.ROOT), start);
    }
}
