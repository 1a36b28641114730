/*
 * Shows the groups of same-content files from ScanResult.repeatFiles. onResultReady and the sort
 * button both go through refresh, which sorts the groups in place and rebuilds items with every
 * group collapsed and unchecked. The clear button gathers the checked file rows, shows a progress
 * dialog and deletes them on a worker thread that reports back only through the main-thread
 * handler; onDeleted then regroups the survivors and passes the done and failed paths on. items
 * and checkedCount are shared by all of these paths, and onDestroyView drops any update still
 * pending.
 */
package com.velvonor.lib.fileanalyzer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.internal.ads.a6_2;
import com.google.android.gms.internal.ads.gm0;
import com.velvonor.cleaner.R;
import com.velvonor.lib.ui.CardRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import analyzer.ui.AnalyzeCardView;
import analyzer.ui.ItemRecycleCallback;
import analyzer.ui.RepeatFileComparator;
import app.floating.FloatingViewState;
import app.home.MultiTypeAdapter;
import app.jobs.TaskRunnable;
import app.ui.AlertDialogHolder;
import compat.ContextDrawables;
import filegroup.FileGroup;
import graphics.DrawableUtils;
import repeat.RepeatFileHost;
import result.ScanResult;

/**
 * Card listing groups of files with the same content. A group row expands to its files; the
 * checked files are deleted while a progress dialog is shown, and the sort button cycles through
 * file count, size and gallery copies.
 */
public class RepeatFileFloatingView extends AnalyzeCardView {
    public static final FloatingViewState DEFAULT_STATE = new FloatingViewState();
    // Larger groups by size first.
    public static final Comparator groupComparator = (a, b) -> Long.compare(((FileGroup) a).getSize(), ((FileGroup) b).getSize());
    // Groups with more copies first.
    public static final Comparator stateComparator = (a, b) -> Integer.compare(((FileGroup) a).getChildCount(), ((FileGroup) b).getChildCount());

    // The rows shown: group rows, each followed by its file rows while expanded.
    public final ArrayList items = new ArrayList();
    /**
     * Bound to the main looper; the delete worker posts progress and the final onDeleted call
     * through it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MultiTypeAdapter adapter;
    public CardRecyclerView listView;
    public ItemRecycleCallback recycleCallback;
    public TextView deleteText;
    public View clearButton;
    /**
     * Number of checked files; refresh and onDeleted reset it to zero, and refreshCount turns it
     * into the label and button state.
     */
    public int checkedCount;
    /**
     * Takes 0, 1 or 2, advanced by the sort button.
     */
    public int sortMode;

    @Keep
    public RepeatFileFloatingView(Context context) {
        super(context);
    }

    private List groups() {
        // Null when the result is not a ScanResult, which also makes refresh show the empty view.
        return analyzeResult instanceof ScanResult ? ((ScanResult) analyzeResult).repeatFiles : null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fa_floating_list_view;
    }

    @Override
    public final int getAnalyzeType() {
        return 2;
    }

    @Override
    public final boolean shouldCloseOnResult() {
        // Closes the card when there are no groups to show: the result is not a ScanResult, or its
        // list is null.
        return groups() == null;
    }

    @Override
    public final void initViews() {
        adapter = new MultiTypeAdapter(7, this);
        listView = findViewById(R.id.recyclerview);
        listView.setClipToPadding(false);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        recycleCallback = new ItemRecycleCallback(2);
        listView.addRecyclerListener(recycleCallback);
        clearButton = findViewById(R.id.clear_btn);
        clearButton.setOnClickListener(this);
        deleteText = findViewById(R.id.txt_delete);
        findViewById(R.id.sort_btn).setOnClickListener(this);
        // Run here so the delete controls start disabled before any result arrives.
        updateDeleteButton();
    }

    @Override
    public final void onResultReady() {
        refresh();
    }

    /**
     * Rebuilds the rows from the groups, all collapsed, in the current sort order.
     */
    public final void refresh() {
        List groups = groups();
        items.clear();
        // Reset together with the groups being unchecked below, so the label and button match the
        // rows.
        checkedCount = 0;
        if (groups != null) {
            // Sorts the result's own list in place, so deleteChecked and onDeleted later walk it
            // in the same order.
            Collections.sort(groups, new RepeatFileComparator(this));
            for (Object group : groups) {
                FileGroup fileGroup = (FileGroup) group;
                // Every group starts collapsed and unchecked, so items holds only group rows at
                // this point.
                fileGroup.state.expanded = false;
                fileGroup.setChecked(false);
                items.add(fileGroup);
            }
        }
        adapter.notifyDataSetChanged();
        refreshViews();
        refreshCount();
    }

    public final void refreshViews() {
        // Shows the data area and hides the loading spinner, then picks the empty view or the list
        // by whether items has rows.
        findViewById(R.id.list_data_area).setVisibility(View.VISIBLE);
        findViewById(R.id.progress).setVisibility(View.GONE);
        boolean empty = items.isEmpty();
        findViewById(R.id.empty_file).setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public final void refreshCount() {
        // With 3 checked files the label is fa_delete_count formatted with 3; with none it is the
        // plain fa_delete text.
        deleteText.setText(checkedCount > 0
                ? getContext().getString(R.string.fa_delete_count, checkedCount)
                : getContext().getString(R.string.fa_delete));
        updateDeleteButton();
    }

    public final void updateDeleteButton() {
        boolean enabled = checkedCount > 0;
        deleteText.setEnabled(enabled);
        clearButton.setEnabled(enabled);
        Drawable drawable = ContextDrawables.get(getContext(), R.drawable.fa_ic_delete);
        // Throws NullPointerException if the icon resource cannot be loaded.
        Objects.requireNonNull(drawable);
        // The tint uses the text colour read after setEnabled, so the icon follows the enabled or
        // disabled colour.
        deleteText.setCompoundDrawablesWithIntrinsicBounds(null,
                DrawableUtils.tint(drawable, deleteText.getCurrentTextColor()), null, null);
    }

    @Override
    public final void onDestroyView() {
        // Drops pending progress updates and the onDeleted call a running delete has posted; the
        // worker thread itself keeps deleting.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.sort_btn) {
            // Cycles 0, 1, 2, 0; refresh then re-sorts, collapses every group and clears all
            // checks.
            sortMode = (sortMode + 1) % 3;
            refresh();
        } else if (v.getId() == R.id.clear_btn && checkedCount > 0) {
            // Runs only while at least one file is checked.
            deleteChecked();
        }
    }

    private void deleteChecked() {
        final List groups = groups();
        final ArrayList<File> targets = new ArrayList<>();
        // Only checked file rows inside each group are collected; a group row itself is never a
        // delete target.
        for (Object group : groups) {
            FileGroup fileGroup = (FileGroup) group;
            for (FileGroup child : fileGroup.getChildren()) {
                if (child.isChecked()) {
                    targets.add(new File(child.getFile().getPath()));
                }
            }
        }
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.fa_deleting_progress, null);
        final TextView progressText = dialogView.findViewById(R.id.progress_text);
        final ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
        // One progress step per target file.
        progressBar.setMax(targets.size());
        gm0 builder = new gm0(getContext());
        builder.y(getContext().getString(R.string.fa_string_cleaning));
        builder.z(dialogView);
        builder.s();
        final AlertDialogHolder dialog = builder.A();
        // Files are deleted off the main thread; every view change is posted back through handler.
        new Thread(() -> {
            final ArrayList<String> done = new ArrayList<>();
            final ArrayList<String> failed = new ArrayList<>();
            for (File file : targets) {
                // A file that is already gone counts as done, so a file removed elsewhere is not
                // reported as failed.
                if (file.delete() || !file.exists()) {
                    done.add(file.getPath());
                } else {
                    failed.add(file.getPath());
                }
                // Copied to a final local for the posted lambda: with 5 targets, the third pass
                // posts progress 3 and the text "3/5".
                final int count = done.size() + failed.size();
                handler.post(() -> {
                    progressBar.setProgress(count);
                    progressText.setText(count + "/" + targets.size());
                });
            }
            // Posted on the same handler after every progress update, so it runs after them on the
            // main thread.
            handler.post(() -> onDeleted(groups, done, failed, dialog));
        }, "repeat-file-delete").start();
    }

    private void onDeleted(List groups, List<String> done, List<String> failed, AlertDialogHolder dialog) {
        // Deleted files leave their groups; a group with one file left has no duplicate any more.
        Iterator iterator = groups.iterator();
        // Replacement groups are collected apart and added after the loop, because adding to
        // groups while iterating it would break the iterator.
        ArrayList<FileGroup> rebuilt = new ArrayList<>();
        while (iterator.hasNext()) {
            FileGroup group = (FileGroup) iterator.next();
            ArrayList kept = new ArrayList();
            for (FileGroup child : group.getChildren()) {
                // done is a list, so each check scans it; a path must match exactly as it was
                // collected in deleteChecked.
                if (!done.contains(child.getFile().getPath())) {
                    kept.add(child.getFile());
                }
            }
            // A group of 3 with 2 files deleted keeps 1 and is dropped; a group of 4 with 1
            // deleted is replaced by a new group of 3. Groups with nothing deleted stay as they
            // are.
            if (kept.size() != group.getChildCount()) {
                iterator.remove();
                if (kept.size() > 1) {
                    rebuilt.add(new FileGroup(kept));
                }
            }
        }
        groups.addAll(rebuilt);
        // items is refilled with group rows only, so any expanded file rows disappear.
        items.clear();
        checkedCount = 0;
        // Re-sorted so the rebuilt groups, appended at the end, move to their sorted places.
        Collections.sort(groups, new RepeatFileComparator(this));
        items.addAll(groups);
        // The repeat-file branch of the delete results closes the dialog, reports the counts and
        // refreshes the list.
        new TaskRunnable(new a6_2(new RepeatFileHost(this)), dialog, done, failed, 7).run();
        // checkedCount is zero here, so the label returns to the plain delete text and the
        // controls are disabled.
        refreshCount();
    }
}
