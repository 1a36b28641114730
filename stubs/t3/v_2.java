// Stand-in for the recyclable buffered stream of the Glide library (obfuscated t3.v_2).
package t3;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class v_2 extends BufferedInputStream {
    public v_2(InputStream in, n3.h_2 arrayPool) {
        super(in);
    }
}
