package result;

import java.util.ArrayList;

import analyzer.model.AnalyzeResult;
import analyzer.model.FileAnalyzeResult;

/**
 * The full result of one storage scan: the card sections of AnalyzeResult plus the screenshots and
 * the groups of duplicate files.
 */
public final class ScanResult extends AnalyzeResult {
    public final FileAnalyzeResult screenShots = new FileAnalyzeResult();
    public final ArrayList repeatFiles = new ArrayList();
    public long scannedCount;
    public long scannedSize;
}
