// Stand-in for a pooled digest of the Glide library (obfuscated o3.j_2).
package o3;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class j_2 {
    public final MessageDigest c;

    public j_2() {
        try {
            c = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
