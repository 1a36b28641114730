// Stand-in for the saved state of a library view (obfuscated app.animation.h_2).
package app.animation;

import android.os.Parcel;

public class h_2 {
    public h_2(Parcel source) {
    }
}
