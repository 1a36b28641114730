package scan;

/**
 * What the APK analyzers found: whether the APK carries native libraries (abis) and their list,
 * one "ABI/name" a line (libraries).
 */
public final class LibraryScanResult {
    public boolean abis;
    public String libraries = "";
}
