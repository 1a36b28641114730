// Stand-in for a disk-cache write lock of the Glide library (obfuscated o3.b_2).
package o3;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class b_2 {
    public final Lock a = new ReentrantLock();
    /** Threads interested in the lock. */
    public int b;
}
