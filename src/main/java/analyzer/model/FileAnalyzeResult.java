package analyzer.model;

import java.util.ArrayList;

import fileinfo.FileItem;

/**
 * A list of files found by one part of the analysis, with their paths kept at the same indexes.
 */
public class FileAnalyzeResult {
    public final ArrayList files = new ArrayList();
    public final ArrayList paths = new ArrayList();

    public final void add(FileItem item) {
        files.add(item);
        paths.add(item.getPath());
    }

    public final long getTotalSize() {
        long total = 0;
        for (Object item : files) {
            total += ((FileItem) item).size;
        }
        return total;
    }
}
