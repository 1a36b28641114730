// Stand-in for the charting library's utilities (obfuscated s4.h_2): dp to pixels.
package s4;

import android.content.res.Resources;

public final class h_2 {
    private h_2() {
    }

    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
