// Stand-in for the ad network's interstitial ad (obfuscated p5.a_2): there is never an ad to show.
package p5;

import android.app.Activity;

public class a_2 {
    /** Sets the full-screen callback; no ad ever calls it. */
    public void c(Object fullScreenCallback) {
    }

    /** Shows nothing: no ad was loaded. */
    public void d(Activity activity) {
    }
}
