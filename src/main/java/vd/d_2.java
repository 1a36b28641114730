package vd;

import java.util.regex.Pattern;

/**
 * A compiled regular expression; c is its pattern.
 */
public final class d_2 {
    public final Pattern c;

    public d_2(String pattern) {
        this.c = Pattern.compile(pattern);
    }
}
