package cleanup;

import java.util.ArrayList;
import java.util.List;

/**
 * The redundant files a storage analysis found: empty files, empty folders, log files and
 * temporary files.
 */
public final class RedundantFileResult {
    public final List emptyFiles = new ArrayList();
    public final List emptyFolders = new ArrayList();
    public final List logFiles = new ArrayList();
    public final List tmpFiles = new ArrayList();

    public final int getTotalCount() {
        return emptyFiles.size() + emptyFolders.size() + logFiles.size() + tmpFiles.size();
    }
}
