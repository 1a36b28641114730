// Stand-in for the fragment library's transition operation (obfuscated androidx.fragment.app.p1_2).
package androidx.fragment.app;

public class p1_2 {
}
