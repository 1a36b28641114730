/*
 * Floating card that lists the recent-file part of a file analysis result and lets the user delete
 * a picked set through a confirmation dialog. initViews sets up the list, the adapter, the
 * recycler listener and the delete button. onResultReady then empties the selection, rebinds the
 * rows and chooses between the list and the empty state. onClick hands the file list, the
 * selection and the adapter to a CleanerDaoImpl callback, which is shown through FileDeleteDialog.
 * onDestroyView removes the recycler listener and clears the thumbnails of rows that are still
 * attached.
 */
package com.velvonor.lib.fileanalyzer.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.f0_2;

import com.velvonor.cleaner.R;
import com.velvonor.lib.ui.CardRecyclerView;

import java.util.HashSet;
import java.util.Objects;

import core.AppContext;

import graphics.DrawableUtils;

import result.RecentFileResult;

import thumbnail.ThumbnailLoader;

import analyzer.ui.AnalyzeCardView;
import analyzer.ui.ItemDecorationPadding;
import analyzer.ui.ItemRecycleCallback;
import analyzer.ui.FileListAdapter;
import analyzer.ui.RecentFileViewHolder;

import compat.ContextDrawables;

import app.storage.dao.CleanerDaoImpl;

import dialog.FileDeleteDialog;

import common.IndexedAction;

import theme.ColorStateListHelper;

public class RecentFileFloatingView extends AnalyzeCardView {
    public FileListAdapter adapter;

    public ItemRecycleCallback scrollListener;
    public CardRecyclerView recyclerView;

    public TextView deleteText;
    public View clearButton;

    // 已选择的文件.
    public final HashSet selectedItems = new HashSet();

    @Keep
    public RecentFileFloatingView(Context context) {
        super(context);
    }

    @Override
    public final void onResultReady() {
        selectedItems.clear();
        // Clearing the selection is followed by a full rebind, so rows drawn with the old
        // selection get redrawn.
        adapter.notifyDataSetChanged();

        findViewById(R.id.list_data_area).setVisibility(View.VISIBLE);
        findViewById(R.id.progress).setVisibility(View.GONE);

        RecentFileResult recentFile = analyzeResult.recentFile;
        // Only a present but empty list shows the empty state; a null recent-file part shows the
        // list area instead.
        if (recentFile != null && recentFile.files.isEmpty()) {
            findViewById(R.id.empty_file).setVisibility(View.VISIBLE);
            findViewById(R.id.recyclerview).setVisibility(View.GONE);
        } else {
            findViewById(R.id.empty_file).setVisibility(View.GONE);
            findViewById(R.id.recyclerview).setVisibility(View.VISIBLE);
        }

        updateDeleteButton();
    }

    @Override
    public final int getAnalyzeType() {
        return 6;
    }

    @Override
    public final boolean shouldCloseOnResult() {
        // True when there is no result or no recent-file part; onClick also uses this to skip
        // deletion when there is nothing to delete from.
        return analyzeResult == null || analyzeResult.recentFile == null;
    }

    @Override
    public final void initViews() {
        adapter = new FileListAdapter(1, this);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setClipToPadding(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        ColorStateListHelper.applyColors(recyclerView, AppContext.getThemeHelper());
        ((f0_2) AppContext.getCallback()).b(recyclerView);

        AppContext.getListHelper().onListCreated();

        recyclerView.addItemDecoration(new ItemDecorationPadding(1, this));

        scrollListener = new ItemRecycleCallback(1);
        recyclerView.addRecyclerListener(scrollListener);

        clearButton = findViewById(R.id.clear_btn);
        clearButton.setOnClickListener(this);
        deleteText = findViewById(R.id.txt_delete);

        findViewById(R.id.sort_btn).setVisibility(View.GONE);
        // Called only after the button fields are set, because updateDeleteButton reads them.
        updateDeleteButton();

        setNextFocusDownId(R.id.analyze_item);
        setNextFocusUpId(R.id.buttons_container);

        // In TV mode the card itself is made focusable, matching the focus-down target set just
        // above.
        if (AppContext.isTvMode()) {
            CardView cardView = findViewById(R.id.analyze_item);
            cardView.setFocusable(true);

            cardView.setForeground(com.bumptech.glide.c_2.n(getContext()));
        }
    }

    @Override
    public final void onDestroyView() {
        recyclerView.removeRecyclerListener(scrollListener);

        // Each attached child's holder is cast to RecentFileViewHolder and its thumbnail is
        // cleared through ThumbnailLoader.
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = recyclerView.getChildAt(i);
            final RecentFileViewHolder holder = (RecentFileViewHolder) recyclerView.getChildViewHolder(child);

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
        final boolean shouldEnabled = selectedItems != null && !selectedItems.isEmpty();
        // The views change only when the enabled state flips, for example when the selection size
        // goes from 0 to 1; a change from 1 to 2 leaves them as they are.
        if (clearButton.isEnabled() != shouldEnabled) {
            deleteText.setEnabled(shouldEnabled);
            clearButton.setEnabled(shouldEnabled);
            // The icon tint uses the text colour read after setEnabled, so icon and text match in
            // the new state.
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
        if (v.getId() == R.id.clear_btn) {
            // This guard makes sure analyzeResult.recentFile is non-null before its files list is
            // read below.
            if (!shouldCloseOnResult()) {
                CleanerDaoImpl deleteListener = new CleanerDaoImpl(analyzeResult.recentFile.files,
                        selectedItems, adapter, new IndexedAction(this, 27));
                // The callback is set before show, so it is in place by the time the dialog is
                // displayed.
                FileDeleteDialog dialogBuilder = new FileDeleteDialog(getContext());
                dialogBuilder.callback = deleteListener;
                dialogBuilder.show();
            }
        }
    }
}
