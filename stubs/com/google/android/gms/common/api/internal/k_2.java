// Stand-in for Play services' internals under an obfuscated name, which cannot be had here: a bottom-sheet settle task holder.
package com.google.android.gms.common.api.internal;

public class k_2 {
    /** The behaviour. */
    public Object a;
    /** Whether a settle is posted. */
    public boolean b;
    /** The target state. */
    public int c;

    public void a(int state) {
    }
}
