package app.support;

/**
 * StringBuilder helpers.
 */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    /** builder with first and second appended, as a string. */
    public static String appendAll(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
