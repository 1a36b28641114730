/*
 * Shows a list of notification statistics items with two sort buttons, count and time.
 * onViewCreated binds the views, registers this fragment as the click listener for both buttons
 * and marks count sort as active. It then attaches a HistoryAdapter(2) fed from QueryState.items.
 * It also observes StatisticsViewModel.filters through ActionHandler(this, 13). A click on a sort
 * button calls QueryState.update with true for count or false for time, then refreshes the
 * buttons' look. The view fields are late-initialised, so using them before onViewCreated throws
 * UninitializedPropertyAccessException.
 */
package app.notification.stats;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.m1_2;
import androidx.lifecycle.c1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.misc.ActionHandler;
import app.cleaner.ui.BaseFragment;
import app.cleaner.ui.CallbackObserver;
import theme.ColorStateListHelper;
import app.notification.chart.QueryState;
import app.notification.chart.StatisticsViewModel;
import app.util3.Intrinsics;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import datastore.ProducerSwitch;

import kotlin.jvm.internal.Reflection;

import notification.hidehistory.HistoryAdapter;

public final class NotificationOverviewFragment extends BaseFragment implements View.OnClickListener {
    public static final int TAG_DEFAULT;
    public RecyclerView recyclerView;
    /**
     * Lazy QueryState holder; a() creates it on first call.
     */
    public final c1_2 viewModel;
    public TextView sortCountBtn;
    public TextView sortTimeBtn;

    static {
        TAG_DEFAULT = 0;
    }

    public NotificationOverviewFragment() {
        m1_2 ownerProducer = new m1_2(this, 22);
        // ViewModelOwnerLambda case 1 supplies the factory; the owner comes from m1_2 producer 22.
        this.viewModel = Intrinsics.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QueryState.class), new ProducerSwitch(ownerProducer, 2), new ViewModelOwnerLambda(ownerProducer, this, 1));
    }

    @Override
    public final void onClick(View view) {
        // A null view gives a null id, which matches neither button, so nothing happens.
        Integer viewId;

        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        c1_2 viewModelLazy = this.viewModel;

        // Clicks from any id other than sort_count or sort_time fall through without effect.
        if (viewId == null || viewId.intValue() != R.id.sort_count) {
            if (viewId != null && viewId.intValue() == R.id.sort_time) {
                // false goes with the time button; the button highlight is updated after the state
                // change.
                QueryState.update((QueryState) viewModelLazy.a(), null, false, 1);
                updateSortButtons(false);
            }

        } else {
            // true goes with the count button and the count button is then shown as active.
            QueryState.update((QueryState) viewModelLazy.a(), null, true, 1);
            updateSortButtons(true);
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        View findViewById = view.findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.recycler_view)");

        this.recyclerView = (RecyclerView) findViewById;

        View findViewById_2 = view.findViewById(R.id.sort_count);
        Intrinsics.checkNotNullExpressionValue(findViewById_2, "view.findViewById(R.id.sort_count)");

        this.sortCountBtn = (TextView) findViewById_2;

        View findViewById_3 = view.findViewById(R.id.sort_time);
        Intrinsics.checkNotNullExpressionValue(findViewById_3, "view.findViewById(R.id.sort_time)");

        this.sortTimeBtn = (TextView) findViewById_3;

        View sortCountButton = this.sortCountBtn;

        if (sortCountButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sortCountBtn");
            throw null;
        }

        sortCountButton.setOnClickListener(this);

        View sortTimeButton = this.sortTimeBtn;

        if (sortTimeButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sortTimeBtn");
            throw null;
        }

        sortTimeButton.setOnClickListener(this);

        // This sets only the buttons' look; QueryState is not changed here.
        updateSortButtons(true);

        HistoryAdapter historyAdapter = new HistoryAdapter(2);
        RecyclerView recyclerView2 = this.recyclerView;

        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        // The same adapter instance is later filled by the items observer.
        recyclerView2.setAdapter(historyAdapter);

        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        getContext();

        recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView4 = this.recyclerView;

        if (recyclerView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        // The tint uses the primary color stored in CleanerPref at the time the view is created.
        ColorStateListHelper.applyColorStateList(CleanerPref.INSTANCE.getColorPrimary(), recyclerView4);

        ((QueryState) this.viewModel.a()).items.e(getViewLifecycleOwner(), new CallbackObserver(16, new ActionHandler(historyAdapter, 12)));

        ((StatisticsViewModel) Intrinsics.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StatisticsViewModel.class), new m1_2(this, 20), new m1_2(this, 21)).a()).filters.e(getViewLifecycleOwner(), new CallbackObserver(17, new ActionHandler(this, 13)));

    }

    /**
     * Shows the active sort button at full opacity and the other at 0.4; for example, true gives
     * count 1.0 and time 0.4. Throws UninitializedPropertyAccessException if called before both
     * buttons are bound.
     */
    public final void updateSortButtons(boolean sortByCount) {
        if (sortByCount) {
            View sortCountButton = this.sortCountBtn;

            if (sortCountButton != null) {
                sortCountButton.setAlpha(1.0f);
                View sortTimeButton = this.sortTimeBtn;

                if (sortTimeButton != null) {
                    sortTimeButton.setAlpha(0.4f);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sortTimeBtn");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sortCountBtn");
                throw null;
            }
        } else {
            View sortCountButton = this.sortCountBtn;

            if (sortCountButton != null) {
                sortCountButton.setAlpha(0.4f);
                View sortTimeButton = this.sortTimeBtn;

                if (sortTimeButton != null) {
                    sortTimeButton.setAlpha(1.0f);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sortTimeBtn");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sortCountBtn");
                throw null;
            }
        }
    }

    @Override
    public final int getLayoutId() {
        // Layout inflated by BaseFragment; it must contain recycler_view, sort_count and
        // sort_time, or the null checks in onViewCreated fail.
        return R.layout.fragment_notification_statistics_overview_list;
    }
}
