package appsort;

import java.util.regex.Pattern;

/**
 * The pattern that trims a label for its index section: group 1 is the label without leading and
 * trailing blanks (spaces, no-break spaces, zero-width characters).
 */
public final class SectionNamer {
    public static final Pattern STRIP_PATTERN =
            Pattern.compile("^[\\s\\u00A0\\u200B\\uFEFF]*(.*?)[\\s\\u00A0\\u200B\\uFEFF]*$", Pattern.DOTALL);

    private SectionNamer() {
    }
}
