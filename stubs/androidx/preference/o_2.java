// Stand-in for androidx.preference internals (obfuscated o_2): the click listener of a preference, called with the clicked preference; true when the click was handled.
package androidx.preference;

public interface o_2 {
    boolean c(Preference preference);
}
