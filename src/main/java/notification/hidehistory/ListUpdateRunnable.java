/*
 * Applies one finished history load to NotificationHideFragment. A refresh replaces the adapter's
 * items with result.c. A later page instead combines result.c with the current items through
 * n_2.P0 and n_2.U0. Afterwards the footer, the loading flag, the refresh spinner and the empty
 * state are brought in line with the new list.
 */
package notification.hidehistory;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cleaner.ui.BaseAdapter;
import app.widget.EmptyStateController;

import fd.n_2;

import app.util3.f_2;

import java.util.Collection;
import java.util.List;

import od.p_2;

public final class ListUpdateRunnable implements Runnable {
    public final boolean isRefresh;
    public final NotificationHideFragment fragment;
    public final p_2 result;

    public ListUpdateRunnable(boolean z, NotificationHideFragment notificationHideFragment, p_2 ref) {
        this.isRefresh = z;
        this.fragment = notificationHideFragment;
        this.result = ref;
    }

    @Override
    public final void run() {
        boolean z = this.isRefresh;
        NotificationHideFragment fragment = this.fragment;
        p_2 result = this.result;
        if (z) {
            BaseAdapter baseAdapter = fragment.adapter;
            if (baseAdapter == null) {
                // Each lateinit-style field is checked before use. A null field goes to f_2.C with
                // its name, followed by throw null, so the method never proceeds with it.
                f_2.C("mAdapter");
                throw null;
            }
            baseAdapter.setItems((List) result.c);
        } else {
            BaseAdapter baseAdapter2 = fragment.adapter;
            if (baseAdapter2 == null) {
                f_2.C("mAdapter");
                throw null;
            }
            Collection items = (Collection) baseAdapter2.items;
            baseAdapter2.setItems(n_2.U0(n_2.P0((Iterable) result.c, items)));
        }
        LoadingMoreAdapter loadingMoreAdapter = fragment.loadingMoreAdapter;
        if (loadingMoreAdapter == null) {
            f_2.C("mLoadingMoreAdapter");
            throw null;
        }
        boolean z2 = fragment.hasMore;
        // The footer is notified only when hasMore actually changes. For example, a change from
        // true to false after the last page removes the footer's single row.
        if (z2 != loadingMoreAdapter.hasMore) {
            loadingMoreAdapter.hasMore = z2;
            loadingMoreAdapter.notifyDataSetChanged();
        }
        // Clearing the flag is what lets loadHistory start the next load; until this runs, every
        // loadHistory call returns at once.
        fragment.loading = false;
        SwipeRefreshLayout swipeRefreshLayout = fragment.refreshLayout;
        if (swipeRefreshLayout == null) {
            f_2.C("mRefreshLayout");
            throw null;
        }
        swipeRefreshLayout.setRefreshing(false);
        EmptyStateController emptyStateController = fragment.emptyStateController;
        if (emptyStateController == null) {
            f_2.C("mEmptyStateController");
            throw null;
        }
        BaseAdapter baseAdapter4 = fragment.adapter;
        if (baseAdapter4 == null) {
            f_2.C("mAdapter");
            throw null;
        }
        // The check comes after setItems, so the empty state reflects the list just applied; an
        // empty refresh result shows it.
        emptyStateController.setEmpty(baseAdapter4.items.isEmpty());
    }
}
