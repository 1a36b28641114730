package platform;

/**
 * Whether Conscrypt can be used: its classes are present and it is available.
 */
public final class ConscryptPlatform {
    public static final boolean isSupported = check();

    private ConscryptPlatform() {
    }

    private static boolean check() {
        try {
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptPlatform.class.getClassLoader());
            return org.conscrypt.Conscrypt.isAvailable();
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
