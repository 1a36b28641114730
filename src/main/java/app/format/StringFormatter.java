/*
 * Static helpers with no shared state: three hash-step entry points that each delegate to
 * hashWith, two identical three-part joins, and a four-part append. Calls may come in any order.
 */
package app.format;

/**
 * String joins and the hash step of generated hashCode methods.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** One hash step: (hash + the text's hash, 0 for null) times the multiplier. */
    public static int hashWith(String text, int hash, int multiplier) {
        // Example: text "a" (hash 97), hash 1, multiplier 31 gives (1 + 97) * 31 = 3038; int
        // arithmetic wraps on overflow without error.
        return (hash + (text == null ? 0 : text.hashCode())) * multiplier;
    }

    public static int hashStep(String text, int hash, int multiplier) {
        return hashWith(text, hash, multiplier);
    }

    public static int combineHash(String text, int hash, int multiplier) {
        return hashWith(text, hash, multiplier);
    }

    public static int c(String text, int hash, int multiplier) {
        return hashWith(text, hash, multiplier);
    }

    /**
     * A null part is joined as the text null.
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String format(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        // Appends in order and returns the same builder, so calls can chain.
        return builder.append(first).append(second).append(third).append(fourth);
    }
}
