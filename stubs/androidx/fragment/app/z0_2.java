// Stand-in for the androidx fragment library's internals (obfuscated name): a launched-fragment record, read back from a Parcel by the shared creator; the real one is not public, so nothing is read here.
package androidx.fragment.app;

import android.os.Parcel;

public final class z0_2 {
    public z0_2(Parcel in) {
    }
}
