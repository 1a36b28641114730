package analyzer.model;

import java.util.ArrayList;

import cleanup.RedundantFileResult;
import result.LargeFileResult;
import result.RecentFileResult;

/**
 * What the file analysis found, one section per card, and the card summaries in display order.
 */
public class AnalyzeResult {
    public final ArrayList items = new ArrayList();
    public LargeFileResult largeFile;
    public RecentFileResult recentFile;
    public RedundantFileResult redundantFile;
}
