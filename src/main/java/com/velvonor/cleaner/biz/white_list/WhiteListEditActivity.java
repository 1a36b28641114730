/*
 * Shows an editable list of apps in a RecyclerView, filled from a WhitelistViewModel that is
 * created lazily and whose appsLiveData is observed once the adapter exists. initData reads the
 * recyclerView field that initViews assigns, so initViews must run first. The options menu adds a
 * search action view, and its query text listener is attached when the menu is built.
 */
package com.velvonor.cleaner.biz.white_list;

import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.misc.ActionHandler;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import app.cleaner.ui.BaseActivity;
import app.cleaner.ui.CallbackObserver;

import handlers.NotificationChartViewModel;

import kotlin.jvm.internal.Reflection;

import batteryinfo.ViewModelSource;

import theme.ColorStateListHelper;

import callbacks.ScanState;

import app.search.WhitelistAdapter;
import app.search.WhitelistViewModel;

import app.util.AppUtils;

public final class WhiteListEditActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * ViewModelLazy builds the view model on the first getValue call, not when the activity is
     * constructed; the two ViewModelSource arguments are the store and factory producers it asks
     * at that moment.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(WhitelistViewModel.class), new ViewModelSource(this, 9), new ViewModelSource(this, 8));
    public RecyclerView recyclerView;
    public WhitelistAdapter adapter;

    public final WhitelistViewModel getViewModel() {
        return (WhitelistViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_white_list_edit;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.white_list_activity_menu, menu);
        MenuItem item = menu.findItem(R.id.menu_search);
        // findItem returns null when the inflated menu lacks the id, so the action view is read
        // only when the item exists; a null view passes through the cast and skips listener setup.
        View actionView = item != null ? item.getActionView() : null;
        SearchView searchView = (SearchView) actionView;
        if (searchView != null) {
            searchView.setOnQueryTextListener(new NotificationChartViewModel(this, 2));
        }
        super.onCreateOptionsMenu(menu);
        // Returns true whatever super returns, so the menu is always shown.
        return true;
    }

    @Override
    public final void initViews() {
        View view = findViewById(R.id.recycler_view);
        this.recyclerView = (RecyclerView) view;
    }

    @Override
    public final void initData() {
        this.adapter = new WhitelistAdapter(new ScanState(this, 1));
        RecyclerView recyclerView = this.recyclerView;
        ColorStateListHelper.tintRecyclerView(CleanerPref.INSTANCE.getColorPrimary(), recyclerView);
        WhitelistAdapter whitelistAdapter = this.adapter;
        recyclerView.setAdapter(whitelistAdapter);
        // Orientation 1 is vertical, and false means items are not laid out in reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        Resources resources = recyclerView.getResources();
        // The same pixel value is used for top and bottom padding, while the left and right
        // padding keep their current values.
        int padding = AppUtils.dpToPxWithResources(resources, 4.0f);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), padding, recyclerView.getPaddingRight(), padding);
        // Without this, items would be clipped at the padding edge instead of scrolling through
        // the padded area.
        recyclerView.setClipToPadding(false);
        // The observer is bound to this activity's lifecycle, so list updates stop being delivered
        // once the activity is destroyed.
        getViewModel().appsLiveData.observe(this, new CallbackObserver(20, new ActionHandler(this, 15)));
    }
}
