// Stand-in for the saved state of an androidx library view (obfuscated y1.k_2).
package y1;

import android.os.Parcel;

public class k_2 {
    public k_2(Parcel source) {
    }
}
