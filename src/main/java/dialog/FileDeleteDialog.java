/*
 * Confirms and then deletes a card's selected files, using the list, selection, adapter and finish
 * hook held in callback's first to fourth slots. Confirming calls delete, which removes the files
 * on a background thread. It then posts to the main looper to update the list, clear the
 * selection, refresh the adapter, show the counts in a toast and run the hook.
 */
package dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.storage.dao.CleanerDaoImpl;
import fileinfo.FileItem;
import kotlin.jvm.functions.Function0;

/**
 * Asks before deleting the selected files of a card. The callback holds the card's file list, its
 * selection, its adapter and what to run once the files are gone.
 */
public final class FileDeleteDialog {
    public final Context context;
    /**
     * Must be set before show. Its slots are cast to List, HashSet, RecyclerView.Adapter and
     * Function0.
     */
    public CleanerDaoImpl callback;

    public FileDeleteDialog(Context context) {
        this.context = context;
    }

    public void show() {
        final HashSet selected = (HashSet) callback.second;
        new AlertDialog.Builder(context)
                .setTitle(R.string.fa_delete)
                .setMessage(context.getString(R.string.fa_delete_confirm, selected.size()))
                .setPositiveButton(R.string.fa_delete, (dialog, which) -> delete())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void delete() {
        final List files = (List) callback.first;
        final HashSet selected = (HashSet) callback.second;
        final RecyclerView.Adapter adapter = (RecyclerView.Adapter) callback.third;
        final Function0 listener = (Function0) callback.fourth;
        // A snapshot for the worker to loop over; the shared set itself is touched again only on
        // the main thread.
        final ArrayList targets = new ArrayList(selected);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final ArrayList deleted = new ArrayList();
            int failed = 0;
            for (Object target : targets) {
                FileItem item = (FileItem) target;
                File file = new File(item.getPath());
                // A file that is already gone also counts as deleted. For example, three targets
                // where one is missing and one cannot be deleted give 2 deleted and 1 failed.
                if (file.delete() || !file.exists()) {
                    item.update(0L, true);
                    deleted.add(item);
                } else {
                    failed++;
                }
            }
            final int failedCount = failed;
            handler.post(() -> {
                files.removeAll(deleted);
                selected.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(context, context.getString(R.string.fa_delete_complete_msg, deleted.size(), failedCount), Toast.LENGTH_LONG).show();
                if (listener != null) {
                    listener.invoke();
                }
            });
        }, "file-delete").start();
    }
}
