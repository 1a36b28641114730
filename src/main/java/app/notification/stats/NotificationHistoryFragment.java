/*
 * Shows notification history rows followed by statistics rows in one list. HistoryViewModel is
 * created lazily, and its historyItems and statsItems feed the two adapters. The shared
 * StatisticsViewModel's package and filter streams are routed through SelectionLambda into
 * HistoryViewModel, which reruns its filter. Every observer is bound to the view lifecycle owner,
 * so it stops when the view is destroyed.
 */
package app.notification.stats;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.m1_2;
import androidx.lifecycle.c1_2;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DispatchingAdapter;
import app.cleaner.misc.ActionDispatcher;
import app.cleaner.misc.ActionHandler;
import app.cleaner.ui.BaseFragment;
import app.cleaner.ui.CallbackObserver;
import theme.ColorStateListHelper;
import app.notification.chart.HistoryViewModel;
import app.notification.chart.StatisticsViewModel;
import app.util3.Intrinsics;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import datastore.ProducerSwitch;

import kotlin.jvm.internal.Reflection;

import notification.hidehistory.HistoryAdapter;

public final class NotificationHistoryFragment extends BaseFragment {
    public static final int TAG_DEFAULT;
    /**
     * Lazy holder; a() creates the HistoryViewModel on first use and returns the same one
     * afterwards.
     */
    public final c1_2 viewModel;
    public RecyclerView recyclerView;

    static {
        TAG_DEFAULT = 0;
    }

    public NotificationHistoryFragment() {
        m1_2 ownerProducer = new m1_2(this, 17);
        // ViewModelOwnerLambda case 0 supplies the factory, taken from the owner when it has one
        // and otherwise from this fragment.
        viewModel = Intrinsics.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), new ProducerSwitch(ownerProducer, 1), new ViewModelOwnerLambda(ownerProducer, this, 0));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        View findViewById = view.findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.recycler_view)");

        recyclerView = (RecyclerView) findViewById;
        ColorStateListHelper.applyColorStateList(CleanerPref.INSTANCE.getColorPrimary(), recyclerView);

        HistoryAdapter historyAdapter = new HistoryAdapter(1);
        DispatchingAdapter dispatchingAdapter = new DispatchingAdapter(new ActionDispatcher(this, 12));
        // Array order sets the order inside ConcatAdapter: every history row comes before the
        // dispatching adapter's rows.
        RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[]{historyAdapter, dispatchingAdapter};

        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        recyclerView2.setAdapter(new ConcatAdapter(adapters));

        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        requireContext();
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));

        // a() is called right away, so the statistics view model exists before its LiveData is
        // observed.
        StatisticsViewModel statisticsViewModel = (StatisticsViewModel) Intrinsics.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StatisticsViewModel.class), new m1_2(this, 15), new m1_2(this, 16)).a();

        // Index 0 handles package-name emissions and index 1 handles FilterArgument emissions;
        // each ends in HistoryViewModel.updateFilter.
        statisticsViewModel.packages.e(getViewLifecycleOwner(), new CallbackObserver(11, new SelectionLambda(this, 0)));
        statisticsViewModel.filters.e(getViewLifecycleOwner(), new CallbackObserver(12, new SelectionLambda(this, 1)));

        // Each emitted value is handed to its own adapter through ActionHandler: history items to
        // historyAdapter, stats items to dispatchingAdapter.
        getViewModel().historyItems.e(getViewLifecycleOwner(), new CallbackObserver(13, new ActionHandler(historyAdapter, 9)));

        getViewModel().statsItems.e(getViewLifecycleOwner(), new CallbackObserver(14, new ActionHandler(dispatchingAdapter, 10)));
    }

    /**
     * Every call goes through the lazy holder, so the first call creates the view model.
     */
    public final HistoryViewModel getViewModel() {
        return (HistoryViewModel) viewModel.a();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_notification_statistics_history;
    }
}
