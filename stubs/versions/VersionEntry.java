// Stand-in for a library-version entry of the Firebase component runtime.
package versions;

public class VersionEntry {
}
