// Stand-in for the androidx appcompat library's internals (obfuscated name): a view's saved state, read back from a Parcel by the shared creator; the real one is not public, so nothing is read here.
package androidx.appcompat.widget;

import android.os.Parcel;

public final class p0_2 {
    public p0_2(Parcel in) {
    }
}
