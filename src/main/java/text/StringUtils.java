package text;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

/**
 * String helpers: search, split, prefix checks and trimming.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** The index of other in text from startIndex, -1 when absent. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int unused) {
        String source = text.toString();
        if (ignoreCase) {
            source = source.toLowerCase();
            other = other.toLowerCase();
        }
        return source.indexOf(other, Math.max(0, startIndex));
    }

    /** The parts between the delimiters (the first delimiter found at each place wins). */
    public static List<String> split(CharSequence text, String[] delimiters) {
        List<String> parts = new ArrayList<>();
        String source = text.toString();
        int start = 0;
        int index = 0;
        while (index <= source.length()) {
            String found = null;
            for (String delimiter : delimiters) {
                if (!delimiter.isEmpty() && source.startsWith(delimiter, index)) {
                    found = delimiter;
                    break;
                }
            }
            if (found != null) {
                parts.add(source.substring(start, index));
                index += found.length();
                start = index;
            } else {
                index++;
            }
        }
        parts.add(source.substring(start));
        return parts;
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** The text without the prefix when it starts with it. */
    public static String removePrefix(String text, String prefix, String unused) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** The characters in the range (both ends included). */
    public static String substring(CharSequence text, IntRange range) {
        return text.subSequence(range.getFirst(), range.getLast() + 1).toString();
    }
}
