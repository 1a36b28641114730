// Stand-in for a cache key of the Glide library (obfuscated k3.g_2).
package k3;

import java.security.MessageDigest;

public interface g_2 {
    void b(MessageDigest digest);
}
