// Stand-in for the fetch metadata store of the remote config library (obfuscated l9.l_2).
package l9;

import android.content.SharedPreferences;

import java.util.Date;

public class l_2 {
    /** No backoff. */
    public static final Date f = new Date(-1L);

    public SharedPreferences a;
    public final Object b = new Object();

    /** Records the realtime backoff; the stand-in keeps none. */
    public void e(int retries, Date backoffEnd) {
    }

    /** Records a failed fetch; the stand-in keeps none. */
    public void f() {
    }

    /** Records a throttled fetch; the stand-in keeps none. */
    public void g() {
    }
}
