// Stand-in for the multi-instance invalidation client of the Room library (obfuscated r1.n_2).
package r1;

public class n_2 {
    /** Whether a refresh is pending. */
    public boolean f;
    public final Tracker h = new Tracker();

    public static class Tracker {
        /** Refreshes the observed tables; the stand-in observes none. */
        public void f() {
        }
    }
}
