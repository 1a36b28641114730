/*
 * Lists notification history rows with a loading footer and swipe-to-refresh. onViewCreated wires
 * a ConcatAdapter of history rows followed by the footer, plus a swipe refresh layout and an
 * empty-state controller. These fields must be set before a load result is applied, since every
 * use checks them and throws when one is null. loadHistory launches
 * HistoryLoadTriggerKt.triggerHistoryLoad, and the loading flag stops a new load from starting
 * while one is running. The confirm button empties the list at once, launches
 * HistoryClearerKt.clearHistory and stops the hidden-tip service.
 */
package notification.hidehistory;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cleaner.ui.BaseFragment;
import graphics.DrawableUtils;
import app.labels.AppLabels;
import app.notification.stats.StatisticsFragment;
import theme.ColorStateListHelper;
import app.util2.Utils;
import app.util3.ActivityResultHandler;
import app.widget.EmptyStateController;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.notification_hide.tip.NotificationHiddenTipService;
import com.velvonor.cleaner.storage.CleanerPref;

import app.util3.f_2;

import java.util.ArrayList;

import notification.hide.edit.NotificationHidePkgEditFragment;

public final class NotificationHideFragment extends BaseFragment implements View.OnClickListener {
    public static final int REQUEST_CODE = 0;
    public HistoryAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Read only when the options menu is built, so a change shows up the next time the menu is
     * created.
     */
    public boolean hideStatistics = true;
    /**
     * Holds wall-clock milliseconds, stamped when a refresh load starts; non-refresh loads leave
     * it unchanged.
     */
    public long lastRefreshTime = 0;
    /**
     * True from the start of a load until ListUpdateRunnable applies its result. While it is true,
     * loadHistory does nothing.
     */
    public boolean loading = false;
    /**
     * Starts true. loadHistory reads it to allow non-refresh loads, and ListUpdateRunnable copies
     * it into the footer.
     */
    public boolean hasMore = true;
    public EmptyStateController emptyStateController;
    public LoadingMoreAdapter loadingMoreAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_notification_hide_history;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        // With the feature off, the list is not shown: the edit fragment class goes to d_2.A, the
        // host activity finishes, and the return skips the title and the analytics event.
        if (!CleanerPref.INSTANCE.getNotificationHideEnabled()) {
            Context context = requireContext();
            f_2.h(context, "requireContext()");
            com.bumptech.glide.d_2.A(context, NotificationHidePkgEditFragment.class, null);
            requireActivity().finish();
            return;
        }
        requireActivity().setTitle(getString(R.string.title_hide_notification));
        // A missing extra counts as false, so only launches that carry "notification" set to true
        // log the event.
        if (requireActivity().getIntent().getBooleanExtra("notification", false)) {
            Utils.logAnalyticsBundle(null, "noti_clean_from_noti");
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        f_2.i(menu, "menu");
        f_2.i(menuInflater, "inflater");
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.notification_hide_history_menu, menu);
        // The statistics item is hidden while the history is empty.
        if (this.hideStatistics) {
            menu.findItem(R.id.statistics).setVisible(false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppLabels.cache.clear();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        f_2.i(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.setting) {
            Context context = requireContext();
            f_2.h(context, "requireContext()");
            com.bumptech.glide.d_2.A(context, NotificationHidePkgEditFragment.class, null);
            // The settings item is consumed here. The statistics item falls through, so the
            // superclass's result is returned for it.
            return true;
        }
        if (itemId == R.id.statistics) {
            Context context = requireContext();
            f_2.h(context, "requireContext()");
            com.bumptech.glide.d_2.A(context, StatisticsFragment.class, null);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume asks for a fresh refresh load. If a load is still running, loadHistory's
        // loading check drops the request.
        loadHistory(true);
        com.bumptech.glide.c_2.t(com.bumptech.glide.e_2.x(this), null, new ResumeTask(this, null), 3);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        f_2.i(view, "view");
        this.adapter = new HistoryAdapter(0);
        // Mode 0 makes the footer ask for a non-refresh load each time it is bound.
        this.loadingMoreAdapter = new LoadingMoreAdapter(new RefreshLambda(this, 0));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            this.recyclerView = recyclerView;
            HistoryAdapter historyAdapter = this.adapter;
            if (historyAdapter == null) {
                f_2.C("mAdapter");
                throw null;
            }
            LoadingMoreAdapter loadingMoreAdapter = this.loadingMoreAdapter;
            if (loadingMoreAdapter == null) {
                f_2.C("mLoadingMoreAdapter");
                throw null;
            }
            // History rows come first and the single footer row comes after them. With an empty or
            // short list the footer is bound right away and triggers a load.
            recyclerView.setAdapter(new ConcatAdapter(historyAdapter, loadingMoreAdapter));
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            ColorStateListHelper.applyColor(CleanerPref.INSTANCE.getColorPrimary(), recyclerView);
        }
        View confirmButton = view.findViewById(R.id.btn_confirm);
        if (confirmButton != null) {
            confirmButton.setOnClickListener(this);
            Drawable background = confirmButton.getBackground();
            f_2.h(background, "it.background");
            // The button background is replaced by its version tinted with the primary color from
            // CleanerPref.
            Drawable tinted = DrawableUtils.tint(background, CleanerPref.INSTANCE.getColorPrimary());
            confirmButton.setBackground(tinted);
        }
        View swipeRefreshView = view.findViewById(R.id.swipe_refresh);
        f_2.h(swipeRefreshView, "view.findViewById(R.id.swipe_refresh)");
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) swipeRefreshView;
        this.refreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new ActivityResultHandler(this, 21));
        View[] viewArr = new View[3];
        SwipeRefreshLayout swipeRefreshLayout2 = this.refreshLayout;
        if (swipeRefreshLayout2 == null) {
            f_2.C("mRefreshLayout");
            throw null;
        }
        viewArr[0] = swipeRefreshLayout2;
        View confirmContainer = view.findViewById(R.id.btn_confirm_container);
        f_2.h(confirmContainer, "view.findViewById(R.id.btn_confirm_container)");
        viewArr[1] = confirmContainer;
        View confirmShadow = view.findViewById(R.id.btn_confirm_shadow);
        f_2.h(confirmShadow, "view.findViewById(R.id.btn_confirm_shadow)");
        viewArr[2] = confirmShadow;
        EmptyStateController emptyStateController = new EmptyStateController(view, viewArr);
        Button button = (Button) emptyStateController.retryButton;
        // 0 is View.VISIBLE, so the retry button and the hint are both shown.
        button.setVisibility(0);
        TextView textView = (TextView) emptyStateController.hintView;
        textView.setVisibility(0);
        // Retry uses mode 1, which forces a refresh through loadHistory(true).
        emptyStateController.onRetry = new RefreshLambda(this, 1);
        this.emptyStateController = emptyStateController;
    }

    /**
     * z marks a refresh. A call returns at once while a load runs; otherwise it starts one when
     * hasMore is true or a refresh is forced. For example, once hasMore is false the footer's
     * loadHistory(false) does nothing, while retry's loadHistory(true) still reloads.
     */
    public final void loadHistory(boolean z) {
        if (this.loading) {
            return;
        }
        if (this.hasMore || z) {
            // The flag is set before launching, so a second call made before the result arrives
            // returns early.
            this.loading = true;
            if (z) {
                this.lastRefreshTime = System.currentTimeMillis();
            }
            // Launches HistoryLoadTriggerKt.triggerHistoryLoad with this fragment, the refresh
            // flag and 20, through c_2.t on the scope from e_2.x(this).
            com.bumptech.glide.c_2.t(com.bumptech.glide.e_2.x(this), null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> HistoryLoadTriggerKt.triggerHistoryLoad(this, z, 20, (kotlin.coroutines.Continuation) continuation), 3);
        }
    }

    @Override
    public final void onClick(View v) {
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.btn_confirm) {
            HistoryAdapter historyAdapter = this.adapter;
            if (historyAdapter == null) {
                f_2.C("mAdapter");
                throw null;
            }
            // The list is emptied and the empty state shown before the clearing job starts, so the
            // screen does not wait for the job.
            historyAdapter.setItems(new ArrayList<>());
            EmptyStateController emptyStateController = this.emptyStateController;
            if (emptyStateController == null) {
                f_2.C("mEmptyStateController");
                throw null;
            }
            emptyStateController.setEmpty(true);
            kotlin.jvm.functions.Function2<Object, Object, Object> historyClearer = (receiver, continuation) -> HistoryClearerKt.clearHistory(this, (kotlin.coroutines.Continuation) continuation);
            // Start the clearing job in an empty context on the default dispatcher.
            app.coroutine.EmptyContext emptyContext = app.coroutine.EmptyContext.INSTANCE;
            app.coroutine.CoroutineContext coroutineContext = Utils.mergeContext(emptyContext, emptyContext, true);
            schedulers.DefaultScope defaultDispatcher = jobs.DefaultSettings.defaultDispatcher;
            // The default dispatcher is added only when the merged context is not already that
            // dispatcher and has no element under ServiceKeys.KEY.
            if (coroutineContext != defaultDispatcher && coroutineContext.get(keys.ServiceKeys.KEY) == null) {
                coroutineContext = coroutineContext.plus(defaultDispatcher);
            }
            jobs.ObserverBase coroutine = new jobs.PassiveObserver(coroutineContext, true);
            coroutine.start(1, coroutine, historyClearer);
            String str = NotificationHiddenTipService.notificationToolsTitle;
            Context context = requireContext();
            f_2.h(context, "requireContext()");
            // The tip service is stopped from the fragment's context right after the clearing job
            // is started.
            context.stopService(new Intent(context, (Class<?>) NotificationHiddenTipService.class));
            Utils.logAnalyticsBundle(null, "noti_clean");
        }
    }
}
