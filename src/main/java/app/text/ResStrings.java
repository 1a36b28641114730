package app.text;

/**
 * Message building helpers.
 */
public final class ResStrings {
    private ResStrings() {
    }

    /** A builder holding prefix, value and suffix, for example "status: 404) from ". */
    public static StringBuilder startBuilder(String prefix, int value, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }
}
