// Stand-in for the androidx preference library's internals (obfuscated name): a preference's saved state, read back from a Parcel by the shared creator; the real one is not public, so nothing is read here.
package androidx.preference;

import android.os.Parcel;

public final class z_2 {
    public z_2(Parcel in) {
    }
}
