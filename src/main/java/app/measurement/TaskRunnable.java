package app.measurement;

import com.velvonor.cleaner.R;
import com.velvonor.lib.fileanalyzer.view.RedundantFileFloatingView;

import java.io.File;
import java.util.List;

import cleanup.RedundantFileResult;
import fileinfo.FileItem;

/**
 * Clears the redundant files of the analysis (kind 17): empty files, log and temp files, then the
 * empty folders. Runs on a background thread; the card is updated on the main thread.
 */
public final class TaskRunnable implements Runnable {
    public final RedundantFileFloatingView view;
    public final RedundantFileResult redundantFile;
    public final int kind;

    public TaskRunnable(RedundantFileFloatingView view, RedundantFileResult redundantFile, int kind) {
        this.view = view;
        this.redundantFile = redundantFile;
        this.kind = kind;
    }

    @Override
    public void run() {
        deleteAll((List) redundantFile.emptyFiles);
        deleteAll((List) redundantFile.logFiles);
        deleteAll((List) redundantFile.tmpFiles);
        deleteAll((List) redundantFile.emptyFolders);
        view.post(() -> {
            view.bindSummary();
            view.statusText.setVisibility(android.view.View.VISIBLE);
            view.statusText.setText(R.string.fa_string_clean_complete);
        });
    }

    /**
     * Deleted entries leave the list; the ones that could not be deleted stay.
     */
    private static void deleteAll(List entries) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            Object entry = entries.get(i);
            File file = entry instanceof FileItem ? new File(((FileItem) entry).getPath()) : (File) entry;
            if (file.delete() || !file.exists()) {
                entries.remove(i);
            }
        }
    }
}
