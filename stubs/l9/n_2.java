// Stand-in for the realtime config stream of the remote config library (obfuscated l9.n_2); it connects nowhere.
package l9;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

public class n_2 {
    public static final int[] p = new int[0];

    public int c;
    public Object n = new Object();
    public l_2 o = new l_2();

    public void i(boolean inProgress) {
    }

    public static void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Whether the status may be retried. */
    public static boolean d(Integer status) {
        return status == 408 || status == 429 || status == 502 || status == 503 || status == 504;
    }

    /** The stand-in reads no error text. */
    public static String f(InputStream stream) {
        return "";
    }

    public void g() {
    }

    public void h() {
    }

    /** A listener on the connection; the stand-in listens to nothing. */
    public Stream k(HttpURLConnection connection) {
        return new Stream();
    }

    public void l(Date retryTime) {
    }

    public static class Stream {
        public void c() {
        }
    }
}
