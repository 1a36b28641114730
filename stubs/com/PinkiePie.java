// Stand-in for the ad request call (it takes the place of the MAX loadAd() calls): no ad is
// requested here, so the ad objects stay empty and never call their listeners.
package com;

public final class PinkiePie {
    private PinkiePie() {
    }

    public static void DianePie() {
    }
}
