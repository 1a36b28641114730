package fileanalyze;

import java.util.ArrayList;
import java.util.List;

import analyzer.FileTreeAnalyzer;

/**
 * Runs one storage analysis at a time: the analyzer is set while one runs, under the lock.
 */
public final class FileAnalysisManager extends AnalysisManager {
    public final Object lock = new Object();
    public final List scanQueue = new ArrayList();
    public final List deleteQueue = new ArrayList();
    public FileTreeAnalyzer analyzer;
}
