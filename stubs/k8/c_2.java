// Stand-in for the write-lock pool of the Glide library (obfuscated k8.c_2).
package k8;

public class c_2 {
    public c_2(int size) {
    }

    /** Returns a lock to the pool; the stand-in pools nothing. */
    public void k(Object lock) {
    }
}
