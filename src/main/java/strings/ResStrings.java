package strings;

import android.content.Context;

/**
 * String helpers: resource strings checked for null (the message names the expression that gave
 * them), and plain concatenation.
 */
public final class ResStrings {
    private ResStrings() {
    }

    /** The string resource id of context; a null result throws with expression in the message. */
    public static String getCheckedString(Context context, int id, String expression) {
        String value = context.getString(id);
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        return value;
    }

    public static String getString(Context context, int id, String expression) {
        return getCheckedString(context, id, expression);
    }

    /** prefix followed by text, built in builder. */
    public static Object concat(StringBuilder builder, String prefix, String text) {
        builder.append(prefix);
        builder.append(text);
        return builder.toString();
    }

    /** Takes a value and drops it. */
    public static void consume(Object value) {
    }
}
