package result;

import analyzer.model.FileAnalyzeResult;

/**
 * The files changed lately, newest first.
 */
public final class RecentFileResult extends FileAnalyzeResult {
}
