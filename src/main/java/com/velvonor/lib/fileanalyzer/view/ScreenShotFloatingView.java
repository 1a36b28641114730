/*
 * Shows the screenshots of a ScanResult in a two-column grid, with no sort button. onResultReady
 * stores the result, empties the selection and redraws. The clear button, with a result and a
 * non-empty selection, opens a FileDeleteDialog whose callback gets the screenshot list, the
 * selection, the adapter and an IndexedAction that later reruns bindSummary and onResultReady on
 * this card.
 */
package com.velvonor.lib.fileanalyzer.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velvonor.cleaner.R;
import com.velvonor.lib.ui.CardRecyclerView;

import java.util.HashSet;
import java.util.Objects;

import analyzer.ui.AnalyzeCardView;
import app.home.MultiTypeAdapter;
import app.storage.dao.CleanerDaoImpl;
import appinfo.SpacingItemDecoration;
import common.IndexedAction;
import compat.ContextDrawables;
import dialog.FileDeleteDialog;
import graphics.DrawableUtils;
import result.ScanResult;

/**
 * Card showing the screenshots found by the scan in a two-column grid; the selected ones are
 * deleted after a confirmation.
 */
public class ScreenShotFloatingView extends AnalyzeCardView {
    /**
     * The selected screenshots; the delete controls are enabled only while it is not empty, and
     * onResultReady empties it.
     */
    public final HashSet selectedItems = new HashSet();
    public ScanResult scanResult;
    public MultiTypeAdapter adapter;
    public CardRecyclerView recyclerView;
    public TextView deleteText;
    public View clearButton;

    @Keep
    public ScreenShotFloatingView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fa_floating_list_view;
    }

    @Override
    public final int getAnalyzeType() {
        return 4;
    }

    @Override
    public final boolean shouldCloseOnResult() {
        // Closes unless the result is a ScanResult.
        return !(analyzeResult instanceof ScanResult);
    }

    @Override
    public final void initViews() {
        adapter = new MultiTypeAdapter(8, this);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(this));
        clearButton = findViewById(R.id.clear_btn);
        clearButton.setOnClickListener(this);
        deleteText = findViewById(R.id.txt_delete);
        // This card has no sort order, so the sort button is hidden.
        findViewById(R.id.sort_btn).setVisibility(View.GONE);
        updateDeleteButton();
    }

    @Override
    public final void onResultReady() {
        // Throws ClassCastException for a result that is not a ScanResult.
        scanResult = (ScanResult) analyzeResult;
        // A new result empties the selection, so updateDeleteButton below disables the delete
        // controls.
        selectedItems.clear();
        adapter.notifyDataSetChanged();
        refreshViews();
        updateDeleteButton();
    }

    public final void refreshViews() {
        findViewById(R.id.list_data_area).setVisibility(View.VISIBLE);
        findViewById(R.id.progress).setVisibility(View.GONE);
        // Empty when there is no result yet or the scan found no screenshots.
        boolean empty = scanResult == null || scanResult.screenShots.files.isEmpty();
        findViewById(R.id.empty_file).setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public final void updateDeleteButton() {
        // Also called while the base constructor builds the views, before selectedItems is set.
        boolean enabled = selectedItems != null && !selectedItems.isEmpty();
        deleteText.setEnabled(enabled);
        clearButton.setEnabled(enabled);
        Drawable drawable = ContextDrawables.get(getContext(), R.drawable.fa_ic_delete);
        Objects.requireNonNull(drawable);
        deleteText.setCompoundDrawablesWithIntrinsicBounds(null,
                DrawableUtils.tint(drawable, deleteText.getCurrentTextColor()), null, null);
    }

    @Override
    public final void onClick(View v) {
        // Ignored without a result or without a selection.
        if (v.getId() == R.id.clear_btn && scanResult != null && !selectedItems.isEmpty()) {
            // The IndexedAction of kind 28, when invoked, calls bindSummary and onResultReady on
            // this card, which empties the selection and refreshes the grid.
            CleanerDaoImpl deleteListener = new CleanerDaoImpl(scanResult.screenShots.files,
                    selectedItems, adapter, new IndexedAction(this, 28));
            FileDeleteDialog dialog = new FileDeleteDialog(getContext());
            dialog.callback = deleteListener;
            dialog.show();
        }
    }
}
