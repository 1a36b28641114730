// Stand-in for the global library-version registry of the Firebase component runtime.
package versions;

public class VersionRegistry {
    public static volatile VersionRegistry instance;

    public VersionRegistry(int unused) {
    }
}
