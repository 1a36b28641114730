// Stand-in for the androidx recyclerview library's internals (obfuscated name): a holder of one long value.
package androidx.recyclerview.widget;

public final class p1_2 {
    public long a;
}
