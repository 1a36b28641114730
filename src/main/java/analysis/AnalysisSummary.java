package analysis;

import android.util.SparseArray;

/**
 * Counts of the installed-apps analysis and its result sections by key (0 target SDK, 1 min SDK,
 * 2 installer, 3 ABI, 4 signature algorithm, 5 install location). enabledCount holds the apps
 * that were analyzed, splitCount those whose package could not be read.
 */
public final class AnalysisSummary {
    public final int enabledCount;
    public final int splitCount;
    public final int sysCount;
    public final int userCount;
    public final int totalCount;
    public final long totalSize;
    public final SparseArray entries = new SparseArray();

    public AnalysisSummary(int analyzedCount, int failedCount, int sysCount, int userCount, int totalCount, long totalSize) {
        this.enabledCount = analyzedCount;
        this.splitCount = failedCount;
        this.sysCount = sysCount;
        this.userCount = userCount;
        this.totalCount = totalCount;
        this.totalSize = totalSize;
    }
}
