package result;

import analyzer.model.FileAnalyzeResult;

/**
 * The large files found by the analysis, largest first.
 */
public final class LargeFileResult extends FileAnalyzeResult {
}
