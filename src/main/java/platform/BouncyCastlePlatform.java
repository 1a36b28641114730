/*
 * Looks up the provider class by name without initializing it; if it can be found, the provider
 * counts as supported.
 */
package platform;

/**
 * Whether the BouncyCastle JSSE provider can be used.
 */
public final class BouncyCastlePlatform {
    private BouncyCastlePlatform() {
    }

    public static boolean isSupported() {
        try {
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false,
                    BouncyCastlePlatform.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
