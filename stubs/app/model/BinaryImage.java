// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: a native library of a report.
package app.model;

public class BinaryImage {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BinaryImage(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }
}
