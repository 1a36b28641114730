package app.scan;

/**
 * The outcome of a disk scan.
 */
public final class ScanResult {
    public final UsageInfo usage = new UsageInfo();
    public int fileCount;
    public long totalSize;
}
