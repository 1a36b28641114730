// Stand-in for the fragment library's special-effects controller (obfuscated androidx.fragment.app.m_2).
package androidx.fragment.app;

public class m_2 {
}
