// Stand-in for the androidx recyclerview library's internals (obfuscated name): a list's saved state, read back from a Parcel by the shared creator; the real one is not public, so nothing is read here.
package androidx.recyclerview.widget;

import android.os.Parcel;

public final class v1_2 {
    public v1_2(Parcel in) {
    }
}
