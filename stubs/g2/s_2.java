// Stand-in for the failure state of a WorkManager operation (obfuscated g2.s_2).
package g2;

public interface s_2 {
    /** The failure's cause. */
    Throwable k = null;
}
