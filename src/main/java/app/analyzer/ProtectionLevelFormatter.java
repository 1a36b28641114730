/*
 * Builds the text in two steps: the base level picks one word, then each set flag bit appends
 * "|name" in a fixed order from 0x10 up to 0x8000. For example, base 2 with flags 0x10 | 0x1000
 * gives "signature|privileged|instant", and base 0 with no flags gives just "normal".
 */
package app.analyzer;

/**
 * A permission's protection level as text, the way the manifest writes it, for example
 * "signature|privileged".
 */
public final class ProtectionLevelFormatter {
    private ProtectionLevelFormatter() {
    }

    public static String format(int base, int flags) {
        StringBuilder text = new StringBuilder();
        switch (base) {
            case 0:
                text.append("normal");
                break;
            case 1:
                text.append("dangerous");
                break;
            case 2:
                text.append("signature");
                break;
            case 3:
                text.append("signatureOrSystem");
                break;
            case 4:
                text.append("internal");
                break;
            // A base outside 0 to 4 still yields text, "????", and any flags are appended after
            // it.
            default:
                text.append("????");
                break;
        }
        appendFlag(text, flags, 0x10, "privileged");
        appendFlag(text, flags, 0x20, "development");
        appendFlag(text, flags, 0x40, "appop");
        appendFlag(text, flags, 0x80, "pre23");
        appendFlag(text, flags, 0x100, "installer");
        appendFlag(text, flags, 0x200, "verifier");
        appendFlag(text, flags, 0x400, "preinstalled");
        appendFlag(text, flags, 0x800, "setup");
        appendFlag(text, flags, 0x1000, "instant");
        appendFlag(text, flags, 0x2000, "runtime");
        appendFlag(text, flags, 0x4000, "oem");
        appendFlag(text, flags, 0x8000, "vendorPrivileged");
        return text.toString();
    }

    private static void appendFlag(StringBuilder text, int flags, int flag, String name) {
        // Bits that format does not test, such as 0x1 to 0x8, add nothing to the text.
        if ((flags & flag) != 0) {
            text.append('|').append(name);
        }
    }
}
