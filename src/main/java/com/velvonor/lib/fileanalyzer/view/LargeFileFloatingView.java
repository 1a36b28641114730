/*
 * Floating card that lists the large files from a file analysis result and lets the user delete a
 * picked set while a progress dialog is shown. initViews has to run first, because it wires up the
 * list, the adapter and the delete button whose fields the later callbacks use. When a result
 * arrives, onResultReady empties selectedItems and switches between the list and an empty state.
 * refreshViews does the same switch but leaves the selection alone. selectedItems decides whether
 * the delete button is enabled and sets the maximum of the deletion progress bar.
 */
package com.velvonor.lib.fileanalyzer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.f0_2;

import com.google.android.gms.internal.ads.gm0;
import com.velvonor.cleaner.R;
import com.velvonor.lib.ui.CardRecyclerView;

import app.util.AppUtils;

import java.util.HashSet;
import java.util.Objects;

import app.ui.AlertDialogHolder;

import core.AppContext;

import graphics.DrawableUtils;

import result.LargeFileResult;
import analyzer.model.FileAnalyzeResult;

import analyzer.ui.AnalyzeCardView;
import analyzer.ui.ItemDecorationPadding;
import analyzer.ui.ItemRecycleCallback;
import analyzer.ui.FileListAdapter;
import analyzer.ui.LargeFileViewHolder;

import compat.ContextDrawables;

import thumbnail.ThumbnailLoader;

import task.IndexedRunnable;

import theme.ColorStateListHelper;

public class LargeFileFloatingView extends AnalyzeCardView {
    public FileListAdapter adapter;

    public ItemRecycleCallback scrollListener;
    public CardRecyclerView recyclerView;
    public TextView deleteText;
    public View clearButton;

    // 已选择的文件.
    public final HashSet selectedItems = new HashSet();

    @Keep
    public LargeFileFloatingView(Context context) {
        super(context);
    }

    private LargeFileResult getLargeFile() {
        return analyzeResult != null ? analyzeResult.largeFile : null;
    }

    /**
     * Static entry point that lets code outside this class read the private large-file part of the
     * current result; it returns null when there is no result or no such part.
     */
    public static FileAnalyzeResult largeFileOf(LargeFileFloatingView view) {
        return view.getLargeFile();
    }

    @Override
    public final void onResultReady() {
        selectedItems.clear();

        findViewById(R.id.list_data_area).setVisibility(View.VISIBLE);
        findViewById(R.id.progress).setVisibility(View.GONE);

        // A missing large-file part falls to the else branch and shows the list; only a present
        // but empty file list shows the empty state.
        if (getLargeFile() != null && getLargeFile().files.isEmpty()) {
            findViewById(R.id.empty_file).setVisibility(View.VISIBLE);
            findViewById(R.id.recyclerview).setVisibility(View.GONE);
        } else {
            findViewById(R.id.empty_file).setVisibility(View.GONE);
            findViewById(R.id.recyclerview).setVisibility(View.VISIBLE);
        }

        updateDeleteButton();
    }

    /**
     * Shows the list, or the empty state once no large file is left.
     */
    public final void refreshViews() {
        findViewById(R.id.list_data_area).setVisibility(View.VISIBLE);
        findViewById(R.id.progress).setVisibility(View.GONE);
        // Unlike onResultReady, a null result or a null large-file part is treated as empty here.
        boolean empty = getLargeFile() == null || getLargeFile().files.isEmpty();
        findViewById(R.id.empty_file).setVisibility(empty ? View.VISIBLE : View.GONE);
        findViewById(R.id.recyclerview).setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public final int getAnalyzeType() {
        return 3;
    }

    @Override
    public final boolean shouldCloseOnResult() {
        // True when there is no result at all or the result carries no large-file part.
        return analyzeResult == null || analyzeResult.largeFile == null;
    }

    @Override
    public final void initViews() {
        adapter = new FileListAdapter(0, this);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        ColorStateListHelper.applyColors(recyclerView, AppContext.getThemeHelper());

        ((f0_2) AppContext.getCallback()).b(recyclerView);

        scrollListener = new ItemRecycleCallback(0);
        recyclerView.addRecyclerListener(scrollListener);

        AppContext.getListHelper().onListCreated();

        recyclerView.addItemDecoration(new ItemDecorationPadding(0, this));
        clearButton = findViewById(R.id.clear_btn);
        clearButton.setOnClickListener(this);
        deleteText = findViewById(R.id.txt_delete);

        findViewById(R.id.sort_btn).setVisibility(View.GONE);
        // Adds 2dp of top padding, converted to pixels for the current screen density.
        setPadding(0, AppUtils.dpToPxWithResources(getResources(), 2.0F), 0, 0);
        // Runs only after clearButton and deleteText have been looked up, because
        // updateDeleteButton reads both.
        updateDeleteButton();

        setNextFocusDownId(R.id.analyze_item);
        setNextFocusUpId(R.id.buttons_container);

        if (AppContext.isTvMode()) {
            CardView cardView = findViewById(R.id.analyze_item);
            cardView.setFocusable(true);

            cardView.setForeground(com.bumptech.glide.c_2.n(getContext()));
        }
    }

    @Override
    public final void onDestroyView() {
        recyclerView.removeRecyclerListener(scrollListener);

        // Only the children currently attached are visited; each one's holder is cast to
        // LargeFileViewHolder and its thumbnail is cleared through ThumbnailLoader.
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = recyclerView.getChildAt(i);
            final LargeFileViewHolder holder = (LargeFileViewHolder) recyclerView.getChildViewHolder(child);

            ThumbnailLoader.clear(holder.thumbnailIcon);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fa_floating_list_view;
    }

    /**
     * 更新删除按钮状态.
     */
    public final void updateDeleteButton() {
        // The views change only when the enabled state flips: going from 0 to 1 selected item
        // enables and re-tints them, while going from 1 to 2 does nothing.
        final boolean shouldEnabled = selectedItems != null && !selectedItems.isEmpty();
        if (clearButton.isEnabled() != shouldEnabled) {
            deleteText.setEnabled(shouldEnabled);
            clearButton.setEnabled(shouldEnabled);
            // The icon is tinted with the text colour read after setEnabled, so it follows the
            // colour the text shows in its new state; requireNonNull throws if the drawable cannot
            // be loaded.
            Drawable drawable = ContextDrawables.get(getContext(), R.drawable.fa_ic_delete);
            Objects.requireNonNull(drawable);
            deleteText.setCompoundDrawablesWithIntrinsicBounds(null,
                    DrawableUtils.tint(
                            drawable,
                            deleteText.getCurrentTextColor()
                    ),
                    null, null);
        }
    }

    @Override
    public final void onClick(View v) {
        // 清理删除文件.
        if (v.getId() == R.id.clear_btn) {
            // Inflated with no parent; the view is passed on to the dialog builder below.
            @SuppressLint("InflateParams") final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.fa_deleting_progress, null);
            @SuppressLint("SetTextI18n") final TextView progressText = dialogView.findViewById(R.id.progress_text);
            progressText.setTextColor(AppContext.getThemeHelper().getAccentColor(getContext()));

            ProgressBar progressBar = dialogView.findViewById(R.id.progressBar);
            // The bar's maximum is the selection size, for example 5 when five files are selected.
            progressBar.setMax(selectedItems.size());

            gm0 builder = new gm0(getContext());
            builder.y(AppContext.instance.context.getString(R.string.fa_string_cleaning));
            builder.z(dialogView);
            builder.s();
            AlertDialogHolder holder = builder.A();
            AppContext.getThemeHelper().applyTo(holder);

            // A Handler on the main looper goes to the background task together with the progress
            // views and the dialog holder, so whatever the task posts through it runs on the UI
            // thread, where views may be touched.
            final Handler handler = new Handler(Looper.getMainLooper());
            // AsyncTask.execute runs the runnable on AsyncTask's shared serial background
            // executor, off the UI thread.
            AsyncTask.execute(new IndexedRunnable(this, handler, progressText, progressBar, holder, 3));
        }
    }
}
