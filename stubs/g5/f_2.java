// Stand-in for the Google Mobile Ads SDK's app-open ad load callback (obfuscated g5.f_2): the loaders report to its listener a.
package g5;

public class f_2 {
    /** The listener the loaders report to: the callback itself. */
    public final f_2 a = this;

    /** Called when no ad could be loaded (3: no fill). */
    public void onAdFailedToLoad(int errorCode) {
    }
}
