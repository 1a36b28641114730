// Stand-in for the saved state of an androidx library view (obfuscated y0.n_2).
package y0;

import android.os.Parcel;

public class n_2 {
    public n_2(Parcel source) {
    }
}
