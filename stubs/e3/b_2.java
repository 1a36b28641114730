// Stand-in for the JSON string escapes of the Moshi/Okio JSON writer (obfuscated e3.b_2).
package e3;

public final class b_2 {
    /** Replacement text for each character below 0x80; null where the character is written as is. */
    public static final String[] g = new String[128];

    static {
        for (int i = 0; i <= 0x1f; i++) {
            g[i] = String.format("\\u%04x", i);
        }
        g['"'] = "\\\"";
        g['\\'] = "\\\\";
        g['\t'] = "\\t";
        g['\b'] = "\\b";
        g['\n'] = "\\n";
        g['\r'] = "\\r";
        g['\f'] = "\\f";
    }

    private b_2() {
    }
}
