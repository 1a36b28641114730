package scan;

/** The folder a file-analyzer scan starts from; empty for the whole storage. */
public final class ScanTarget {
    public final String path;

    public ScanTarget(String path) {
        this.path = path;
    }
}
