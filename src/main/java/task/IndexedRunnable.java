package task;

import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvonor.lib.fileanalyzer.view.LargeFileFloatingView;

import java.io.File;
import java.util.ArrayList;

import app.jobs.TaskRunnable;
import app.ui.AlertDialogHolder;
import floating.LargeFileHost;

/**
 * Deletes the files selected on the large-file card (kind 3) off the main thread, showing the
 * progress in the dialog, then updates the card.
 */
public final class IndexedRunnable implements Runnable {
    public final LargeFileFloatingView view;
    public final Handler handler;
    public final TextView progressText;
    public final ProgressBar progressBar;
    public final AlertDialogHolder dialog;
    public final int kind;

    public IndexedRunnable(LargeFileFloatingView view, Handler handler, TextView progressText, ProgressBar progressBar, AlertDialogHolder dialog, int kind) {
        this.view = view;
        this.handler = handler;
        this.progressText = progressText;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        final ArrayList paths = new ArrayList(view.selectedItems);
        final ArrayList<String> done = new ArrayList<>();
        final ArrayList<String> failed = new ArrayList<>();
        for (Object path : paths) {
            File file = new File((String) path);
            if (file.delete() || !file.exists()) {
                done.add((String) path);
            } else {
                failed.add((String) path);
            }
            final int count = done.size() + failed.size();
            handler.post(() -> {
                progressBar.setProgress(count);
                progressText.setText(count + "/" + paths.size());
            });
        }
        handler.post(() -> finish(done, failed));
    }

    private void finish(ArrayList<String> done, ArrayList<String> failed) {
        // The large-file branch of the delete results updates the card and reports the counts.
        new TaskRunnable(new LargeFileHost(view), dialog, done, failed, 6).run();
    }
}
