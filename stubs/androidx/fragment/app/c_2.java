// Stand-in for the androidx fragment library's internals (obfuscated name): a back stack record state, read back from a Parcel by the shared creator; the real one is not public, so nothing is read here.
package androidx.fragment.app;

import android.os.Parcel;

public final class c_2 {
    public c_2(Parcel in) {
    }
}
