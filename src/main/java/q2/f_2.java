package q2;

import app.format.StringFormatter;

/**
 * Hash helper of the app's value classes.
 */
public final class f_2 {
    private f_2() {
    }

    /** One step of a field-by-field hash: text's hash added to hash, times multiplier. */
    public static int c(String text, int hash, int multiplier) {
        return StringFormatter.c(text, hash, multiplier);
    }
}
