/*
 * Turns a single callback argument into the action picked by `kind`, applied to the `target`
 * object given at construction. `invoke` routes each kind to a group handler, and each handler's
 * own switch casts `target` to the type that kind expects. State changes swap fragments and play
 * completion animations in the battery, boost, clean and cooler screens. List updates push new
 * items into adapters. Failures are recorded, released or cancelled. Kinds 7, 16, 17, 18 and 19
 * return a computed value instead of `Unit`.
 */
package app.cleaner.misc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.internal.ads.c40;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.battery.BatterySaverActivity;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import com.velvonor.cleaner.biz.cpu.CoolerActivity;
import com.velvonor.cleaner.biz.notification_hide.tip.NotificationHiddenTipService;
import com.velvonor.cleaner.biz.white_list.WhiteListEditActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.adapter.DispatchingAdapter;
import ads.AdView;
import ads.ResultListener2;
import anim.CallbackWrapper;
import axes.XAxisConfig;
import axes.YAxisConfig;
import batteryinfo.BatteryAnimFragment;
import batteryinfo.BatteryInfoFragment;
import batteryinfo.BatteryScanFragment;
import batteryinfo.StateMapping;
import app.boost.AppKindSwitchMap;
import app.boost.BoostCompleteFragment;
import app.boost.BoostProtectFragment;
import app.boost.BoostResultAdapter;
import app.boost.BoostResultFragment;
import app.boost.BoostScanAnimFragment;
import chart.FilterStore;
import app.notification.chart.PieChartLoader;
import app.notification.chart.QueryState;
import com.github.mikephil.charting.data.BarData;
import kotlin.collections.AbstractCollection;
import collections.ListUtils;
import app.refresh.CompleteFragment;
import cooler.CoolerCompleteFragment;
import app.refresh.CoolerResultFragment;
import app.refresh.CoolerScanFragment;
import app.refresh.ThermalStateMap;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import app.coroutine.CoroutineContext;
import app.coroutine.EmptyContext;
import disposables.Releasable;
import notification.hide.edit.AppListEntry;
import edit.AppListHolder;
import notification.hide.edit.AppListItem;
import kotlin.jvm.functions.Function1;
import notification.hidehistory.HistoryAdapter;
import notification.hidehistory.HistoryViewHolder;
import notification.hidehistory.NotificationInserter;
import app.util3.Intrinsics;
import jobs.ActiveObserver;
import jobs.DefaultSettings;
import jobs.ObserverBase;
import jobs.PassiveObserver;
import junk.ItemTypeMap;
import junk.JunkCleaningFragment;
import junk.JunkScanFragment;
import junk.TrashHeaderFragment;
import keys.ServiceKeys;
import kotlin.jvm.internal.Lambda;
import app.emoji.LifecycleUtils;
import app.notification.history.NotificationHistoryItem;
import app.packages.AppInfo;
import kotlin.ranges.IntRange;
import app.tasks2.DispatchRunnable;
import schedulers.DefaultScope;
import app.statistics.FilterArgument;
import app.notification.stats.ChartValueFormatter;
import app.notification.stats.IndexValueFormatter;
import app.notification.stats.NotificationOverviewFragment;
import app.notification.stats.StatisticsFragment;
import stats.StatisticsHost;
import strings.ResStrings;
import text.StringUtils;
import app.cleaner.ui.BaseAdapter;
import app.cleaner.ui.BaseScanResultFragment;
import app.cleaner.ui.CleanState;
import app.cleaner.ui.FragmentContainerActivity;
import app.util2.Utils;

/**
 * Arity-one `Lambda` with no state beyond its two final fields; a target whose type does not match
 * its kind fails with `ClassCastException` on the first cast.
 */
public final class ActionHandler extends Lambda implements nd.l_2 {
    /**
     * Chooses the branch in `invoke` and again inside the handler, so the handler's default branch
     * also catches kinds it never names: kind 5 ends in `onState`'s cooler branch, kind 14 in
     * `onResult`'s statistics branch, kind 15 in `onListChanged`'s white-list branch, and kinds
     * above 20 in `onFailure`'s cancel branch.
     */
    public final int kind;
    /**
     * Object the action works on; its expected type depends on `kind`, e.g. `BoostActivity` for
     * kind 3 or `HistoryAdapter` for kinds 8, 9 and 12.
     */
    public final Object target;

    public ActionHandler(Object target, int kindId) {
        // One matches the single parameter of `invoke`.
        super(1);
        this.kind = kindId;
        this.target = target;
    }

    /**
     * Reached from kinds 13 and 14; a null filter throws before any query or loader starts.
     */
    public final void onResult(FilterArgument result) {
        switch (kind) {
            case 13: {
                NotificationOverviewFragment overviewFragment = (NotificationOverviewFragment) target;
                int companion = NotificationOverviewFragment.TAG_DEFAULT;
                QueryState queryState = (QueryState) overviewFragment.viewModel.getValue();
                Intrinsics.checkNotNullValue(result, "it");
                // Re-queries the overview fragment's current `QueryState` with the new filter, so
                // the overview reflects the selection.
                QueryState.query(queryState, result, false, 2);
                return;
            }
            default: {
                StatisticsHost statisticsHost = (StatisticsHost) target;
                int companion = StatisticsHost.Companion;
                FilterStore filterStore = (FilterStore) statisticsHost.filterStore.getValue();
                Intrinsics.checkNotNullValue(result, "it");
                // The filter and store are wrapped in a `PieChartLoader` and handed, together with
                // the store's lifecycle scope and the default dispatcher, to a helper call, so the
                // chart data is loaded off the calling path.
                com.bumptech.glide.c_2.t(LifecycleUtils.scopeOf(filterStore), DefaultSettings.defaultDispatcher, new PieChartLoader(result, filterStore, null), 2);
                return;
            }
        }
    }

    /**
     * Reached from kinds 2 to 5; each screen maps the state's ordinal through its own table to a
     * small index, and a null state becomes -1, which matches no branch and returns without doing
     * anything.
     */
    public final void onState(CleanState state) {
        switch (kind) {
            case 2: {
                // Battery screen: index 1 shows the scan fragment, 2 ends the scan, 4 shows
                // completion, and any other index does nothing.
                int stateIndex = state == null ? -1 : StateMapping.ordinalMap[state.ordinal()];
                if (stateIndex != 1) {
                    if (stateIndex != 2) {
                        if (stateIndex == 4) {
                            BatterySaverActivity activity = (BatterySaverActivity) target;
                            int companion = BatterySaverActivity.UNUSED_ZERO;
                            CompleteFragment completeFragment = new BatteryAnimFragment();
                            FragmentContainerActivity.replaceFragment(activity, completeFragment, true, 4);
                            AdView adView = activity.nativeAd;
                            if (adView != null) {
                                View headerView = adView.adView();
                                Intrinsics.checkNotNullValue(headerView, "it.adView()");
                                completeFragment.setHeaderView(headerView);
                            }
                            // Exactly one of three paths runs: a result already shown only sets
                            // the completed state, a scan animation already played skips straight
                            // to its end, and otherwise the full animation plays and then runs a
                            // dispatch runnable bound to the activity and fragment.
                            if (activity.getViewModel().resultShown) {
                                completeFragment.showCompletedState();
                            } else if (activity.getViewModel().scanAnimationDone) {
                                completeFragment.finishAnimation();
                            } else {
                                completeFragment.playCompleteAnimation(new DispatchRunnable(20, activity, completeFragment));
                            }
                            // Set after the choice, so a second delivery of the same state takes
                            // the first path and does not animate again.
                            activity.getViewModel().resultShown = true;
                            return;
                        }
                        return;
                    }
                    BatterySaverActivity activity = (BatterySaverActivity) target;
                    // A dismissal failure is swallowed so the scan result still shows, and the
                    // field is cleared either way.
                    try {
                        Dialog dialog = activity.scanDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (Throwable ignored) {
                        // a failed dismissal is ignored
                    }
                    activity.scanDialog = null;
                    // The completion animation inside the scan fragment is used only when
                    // `adHelper` is set and the container currently holds a `BatteryScanFragment`;
                    // in every other case the info fragment replaces the screen at once.
                    final ResultListener2 resultListener2 = activity.adHelper;
                    if (resultListener2 != null) {
                        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
                        BatteryScanFragment batteryScanFragment = fragment instanceof BatteryScanFragment ? (BatteryScanFragment) fragment : null;
                        if (batteryScanFragment != null) {
                            // Wraps the pending helper and the activity; it reaches the animation
                            // through `CallbackWrapper`, registered as the Lottie animator
                            // listener.
                            final DispatchRunnable runnable = new DispatchRunnable(21, resultListener2, activity);
                            // With a bad parent the views are left untouched, but the helper is
                            // still cleared and the scan is still marked done below.
                            if (!batteryScanFragment.getBadParent()) {
                                TextView textView = batteryScanFragment.statusView;
                                if (textView == null) {
                                    // Throws for a view never bound; the `throw null` after it is
                                    // never reached.
                                    Intrinsics.throwUninitialized("tvStatus");
                                    throw null;
                                }
                                textView.setText(R.string.completed);
                                LottieAnimationView lottieAnimationView = batteryScanFragment.lottieView;
                                if (lottieAnimationView == null) {
                                    Intrinsics.throwUninitialized("lottieView");
                                    throw null;
                                }
                                lottieAnimationView.setAnimation("lottie/complete_green.json");
                                LottieAnimationView lottieAnimationView2 = batteryScanFragment.lottieView;
                                if (lottieAnimationView2 == null) {
                                    Intrinsics.throwUninitialized("lottieView");
                                    throw null;
                                }
                                // Zero repeats makes the animation play once, so the listener sees
                                // a single end.
                                lottieAnimationView2.setRepeatCount(0);
                                LottieAnimationView lottieAnimationView3 = batteryScanFragment.lottieView;
                                if (lottieAnimationView3 == null) {
                                    Intrinsics.throwUninitialized("lottieView");
                                    throw null;
                                }
                                CallbackWrapper callbackWrapper = new CallbackWrapper(batteryScanFragment, runnable, 3);
                                lottieAnimationView3.addAnimatorListener(callbackWrapper);
                                LottieAnimationView lottieAnimationView4 = batteryScanFragment.lottieView;
                                if (lottieAnimationView4 == null) {
                                    Intrinsics.throwUninitialized("lottieView");
                                    throw null;
                                }
                                lottieAnimationView4.playAnimation();
                            }
                            // Clearing the helper means a later repeat of this state goes straight
                            // to `BatteryInfoFragment`, and the flag makes the complete screen
                            // finish its animation rather than replay it.
                            activity.adHelper = null;
                            activity.getViewModel().scanAnimationDone = true;
                            return;
                        }
                    }
                    FragmentContainerActivity.replaceFragment(activity, new BatteryInfoFragment(), true, 4);
                    return;
                }
                FragmentContainerActivity.replaceFragment((BatterySaverActivity) target, new BatteryScanFragment(), true, 4);
                return;
            }
            case 3: {
                // Boost screen: index 1 scan animation, 2 results, 4 completion, 5 protect screen;
                // unlike the other screens, index 5 replaces with `false, 6` instead of `true, 4`.
                int stateIndex = state == null ? -1 : AppKindSwitchMap.ordinalMap[state.ordinal()];
                if (stateIndex != 1) {
                    if (stateIndex != 2) {
                        if (stateIndex != 4) {
                            if (stateIndex == 5) {
                                FragmentContainerActivity.replaceFragment((BoostActivity) target, new BoostProtectFragment(), false, 6);
                                return;
                            }
                            return;
                        }
                        BoostActivity activity = (BoostActivity) target;
                        Dialog dialog2 = activity.exitDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        activity.exitDialog = null;
                        BoostCompleteFragment boostCompleteFragment = new BoostCompleteFragment();
                        FragmentContainerActivity.replaceFragment(activity, boostCompleteFragment, true, 4);
                        // When completion was already shown, the fresh fragment is left without
                        // header or animation; this branch never sets `completeShown` itself.
                        if (activity.getViewModel().completeShown) {
                            return;
                        }
                        AdView adView2 = activity.pendingTask;
                        if (adView2 != null) {
                            View headerView = adView2.adView();
                            Intrinsics.checkNotNullValue(headerView, "it.adView()");
                            boostCompleteFragment.setHeaderView(headerView);
                        }
                        // The completion animation ends by running a dispatch runnable bound to
                        // the activity and this fragment.
                        boostCompleteFragment.playCompleteAnimation(new DispatchRunnable(22, activity, boostCompleteFragment));
                        return;
                    }
                    BoostActivity activity = (BoostActivity) target;
                    Dialog dialog3 = activity.exitDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                    }
                    activity.exitDialog = null;
                    FragmentContainerActivity.replaceFragment(activity, new BoostResultFragment(), true, 4);
                    return;
                }
                FragmentContainerActivity.replaceFragment((BoostActivity) target, new BoostScanAnimFragment(), true, 4);
                return;
            }
            case 4: {
                // Clean screen: 1 scan, 2 trash header, 3 new cleaning fragment, 4 completion on
                // the existing cleaning fragment, 5 new cleaning fragment jumped to its end.
                int stateIndex = state == null ? -1 : ItemTypeMap.ordinalMap[state.ordinal()];
                if (stateIndex != 1) {
                    if (stateIndex == 2) {
                        FragmentContainerActivity.replaceFragment((CleanActivity) target, new TrashHeaderFragment(), false, 6);
                        return;
                    } else if (stateIndex != 3) {
                        if (stateIndex != 4) {
                            if (stateIndex != 5) {
                                return;
                            }
                            CleanActivity activity = (CleanActivity) target;
                            // Stored in `cleanHelper` so index 4 can find the same fragment later
                            // to play its completion.
                            JunkCleaningFragment newFragment = activity.cleanHelper = new JunkCleaningFragment();
                            AdView adView3 = activity.pendingTask;
                            if (adView3 != null) {
                                View headerView = adView3.adView();
                                Intrinsics.checkNotNullValue(headerView, "ad.adView()");
                                newFragment.setHeaderView(headerView);
                            }
                            JunkCleaningFragment cleaningFragment = activity.cleanHelper;
                            Intrinsics.checkNotNull(cleaningFragment);
                            FragmentContainerActivity.replaceFragment(activity, cleaningFragment, false, 6);
                            JunkCleaningFragment cleaningFragment2 = activity.cleanHelper;
                            Intrinsics.checkNotNull(cleaningFragment2);
                            // Called after the replace, so the fragment shows its final frame
                            // instead of running the cleaning animation.
                            cleaningFragment2.finishAnimation();
                            return;
                        }
                        CleanActivity activity = (CleanActivity) target;
                        // When the field is unset, the first `JunkCleaningFragment` held by the
                        // fragment manager is adopted; if none exists, nothing plays.
                        if (activity.cleanHelper == null) {
                            Iterator it = activity.getSupportFragmentManager().getFragments().iterator();
                            while (it.hasNext()) {
                                Fragment next = (Fragment) it.next();
                                if (next instanceof JunkCleaningFragment) {
                                    activity.cleanHelper = (JunkCleaningFragment) next;
                                    break;
                                }
                            }
                        }
                        CompleteFragment cleaningFragment = activity.cleanHelper;
                        if (cleaningFragment != null) {
                            cleaningFragment.playCompleteAnimation(new androidx.activity.b_2(activity, 14));
                            return;
                        }
                        return;
                    } else {
                        CleanActivity activity = (CleanActivity) target;
                        // Same creation and header step as index 5, but the fragment is left to
                        // animate normally.
                        JunkCleaningFragment newFragment = activity.cleanHelper = new JunkCleaningFragment();
                        AdView adView4 = activity.pendingTask;
                        if (adView4 != null) {
                            View headerView = adView4.adView();
                            Intrinsics.checkNotNullValue(headerView, "ad.adView()");
                            newFragment.setHeaderView(headerView);
                        }
                        JunkCleaningFragment cleaningFragment = activity.cleanHelper;
                        Intrinsics.checkNotNull(cleaningFragment);
                        FragmentContainerActivity.replaceFragment(activity, cleaningFragment, false, 6);
                        return;
                    }
                }
                FragmentContainerActivity.replaceFragment((CleanActivity) target, new JunkScanFragment(), false, 6);
                return;
            }
            default: {
                // Cooler screen, also reached by kind 5; it uses the same index layout and the
                // same three-way completion logic as the battery branch.
                int stateIndex = state == null ? -1 : ThermalStateMap.ordinalMap[state.ordinal()];
                if (stateIndex != 1) {
                    if (stateIndex != 2) {
                        if (stateIndex == 4) {
                            CoolerActivity activity = (CoolerActivity) target;
                            int companion = CoolerActivity.STATE_NONE;
                            CompleteFragment completeFragment = new CoolerCompleteFragment();
                            FragmentContainerActivity.replaceFragment(activity, completeFragment, true, 4);
                            AdView adView5 = activity.pendingTask;
                            if (adView5 != null) {
                                View headerView = adView5.adView();
                                Intrinsics.checkNotNullValue(headerView, "it.adView()");
                                completeFragment.setHeaderView(headerView);
                            }
                            if (activity.getViewModel().resultShown) {
                                completeFragment.showCompletedState();
                            } else if (activity.getViewModel().scanAnimationDone) {
                                completeFragment.finishAnimation();
                            } else {
                                // Full animation plays only when neither the result nor the scan
                                // animation was shown before, then continues through a dispatch
                                // runnable bound to the activity and fragment.
                                completeFragment.playCompleteAnimation(new DispatchRunnable(25, activity, completeFragment));
                            }
                            activity.getViewModel().resultShown = true;
                            return;
                        }
                        return;
                    }
                    CoolerActivity activity = (CoolerActivity) target;
                    int companion = CoolerActivity.STATE_NONE;
                    // Unlike the battery branch, this dismissal is not wrapped in a try, so a
                    // failure here propagates.
                    Dialog dialog4 = activity.exitDialog;
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }
                    activity.exitDialog = null;
                    // Same deferred path as the battery screen, keyed on `boostAd` and a
                    // `CoolerScanFragment` in the container.
                    final ResultListener2 resultListener22 = activity.boostAd;
                    if (resultListener22 != null) {
                        Fragment fragment3 = activity.getSupportFragmentManager().findFragmentById(R.id.container);
                        CoolerScanFragment coolerScanFragment = fragment3 instanceof CoolerScanFragment ? (CoolerScanFragment) fragment3 : null;
                        if (coolerScanFragment != null) {
                            final DispatchRunnable runnable2 = new DispatchRunnable(26, resultListener22, activity);
                            if (!coolerScanFragment.getBadParent()) {
                                TextView textView2 = coolerScanFragment.statusText;
                                if (textView2 == null) {
                                    Intrinsics.throwUninitialized("tvStatus");
                                    throw null;
                                }
                                textView2.setText(R.string.completed);
                                coolerScanFragment.getLottieView().setAnimation("lottie/complete_green.json");
                                coolerScanFragment.getLottieView().setRepeatCount(0);
                                LottieAnimationView lottieView = coolerScanFragment.getLottieView();
                                CallbackWrapper callbackWrapper = new CallbackWrapper(coolerScanFragment, runnable2, 4);
                                lottieView.addAnimatorListener(callbackWrapper);
                                coolerScanFragment.getLottieView().playAnimation();
                            }
                            // Cleared together with marking the scan done, so a repeated state
                            // goes straight to the result fragment.
                            activity.boostAd = null;
                            activity.getViewModel().scanAnimationDone = true;
                            return;
                        }
                    }
                    FragmentContainerActivity.replaceFragment(activity, new CoolerResultFragment(), true, 4);
                    return;
                }
                FragmentContainerActivity.replaceFragment((CoolerActivity) target, new CoolerScanFragment(), true, 4);
                return;
            }
        }
    }

    /**
     * Kind 0 records a loader failure, kind 20 releases a resource, and every other kind cancels a
     * token source.
     */
    public final void onFailure(Throwable error) {
        switch (kind) {
            case 0: {
                // A null error records no failure state, but the file entry is still removed
                // below.
                if (error != null) {
                    ((ResourceLoader) target).state.setValue(new FailureState(error));
                }
                Object lock = ResourceLoader.LOCK;
                ResourceLoader loader = (ResourceLoader) target;
                // The static set of active file paths is shared, so removal happens under the
                // shared lock; afterwards this loader's absolute path is no longer listed.
                synchronized (lock) {
                    ResourceLoader.ACTIVE_FILES.remove(loader.getFile().getAbsolutePath());
                }
                return;
            }
            case 20: {
                ((Releasable) target).release();
                return;
            }
            default: {
                ((CancellationTokenSource) target).cancel();
                return;
            }
        }
    }

    /**
     * Reached from kinds 1, 6, 9, 12 and 15; kind 9 and kind 12 do the same work.
     */
    public final void onListChanged(List list) {
        switch (kind) {
            case 1: {
                ((BaseScanResultFragment) target).getAdapter().setItems(new ArrayList<>((Collection) list));
                return;
            }
            case 6: {
                CoolerResultFragment resultFragment = (CoolerResultFragment) target;
                c40 binding = resultFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = ((RecyclerView) binding.h).getAdapter();
                // Items are set only when the list's adapter is a `BoostResultAdapter`, but the
                // count text below is updated either way, e.g. "3" for three items.
                BaseAdapter boostResultAdapter = adapter instanceof BoostResultAdapter ? (BoostResultAdapter) adapter : null;
                if (boostResultAdapter != null) {
                    boostResultAdapter.setItems(new ArrayList<>((Collection) list));
                }
                c40 binding2 = resultFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                ((TextView) binding2.m).setText(String.valueOf(list.size()));
                return;
            }
            case 9: {
                BaseAdapter historyAdapter = (HistoryAdapter) target;
                Intrinsics.checkNotNullValue(list, "it");
                // A null list throws before the adapter is touched.
                historyAdapter.setItems(ListUtils.copyToList((Collection) list));
                return;
            }
            case 12: {
                BaseAdapter historyAdapter2 = (HistoryAdapter) target;
                Intrinsics.checkNotNullValue(list, "it");
                historyAdapter2.setItems(ListUtils.copyToList((Collection) list));
                return;
            }
            default: {
                WhiteListEditActivity activity = (WhiteListEditActivity) target;
                BaseAdapter baseAdapter = activity.adapter;
                if (baseAdapter == null) {
                    Intrinsics.throwUninitialized("adapter");
                    throw null;
                } else if (baseAdapter.items.isEmpty()) {
                    Intrinsics.checkNotNullValue(list, "it");
                    if (!((Collection) list).isEmpty()) {
                        ((ProgressBar) activity.findViewById(R.id.progress)).setVisibility(8);
                    }
                }
                BaseAdapter baseAdapter2 = activity.adapter;
                if (baseAdapter2 != null) {
                    baseAdapter2.setItems(new ArrayList<>((Collection) list));
                    return;
                } else {
                    Intrinsics.throwUninitialized("adapter");
                    throw null;
                }
            }
        }
    }

    /**
     * Dispatch by `kind`; handler-backed kinds return `Unit`, the others return a value built
     * here.
     */
    @Override
    public final Object invoke(Object arg) {
        boolean showCompletedState = false;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                onFailure((Throwable) arg);
                return unit;
            case 1:
                onListChanged((List) arg);
                return unit;
            case 2:
                onState((CleanState) arg);
                return unit;
            case 3:
                onState((CleanState) arg);
                return unit;
            case 4:
                onState((CleanState) arg);
                return unit;
            case 5:
                onState((CleanState) arg);
                return unit;
            case 6:
                onListChanged((List) arg);
                return unit;
            // Returns whether the string equals the package name of the holder's item; a missing
            // item or app info leaves the name null, so a non-null string gives false.
            case 7: {
                String it = (String) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                Object packageName = null;
                AppListEntry item = (AppListEntry) ((AppListHolder) target).item;
                if (item != null) {
                    AppInfo appInfo = item.appInfo;
                    if (appInfo != null) {
                        packageName = appInfo.packageName;
                    }
                }
                return Intrinsics.areEqual(it, packageName);
            }
            // Removes a history row: the adapter is notified first, then the item is dropped from
            // the list, and the inserter runs as a coroutine with the dispatcher context built
            // below.
            case 8: {
                HistoryViewHolder $receiver = (HistoryViewHolder) arg;
                Intrinsics.checkNotNullParameter($receiver, "$this$$receiver");
                HistoryAdapter historyAdapter = (HistoryAdapter) target;
                historyAdapter.notifyItemRemoved($receiver.getBindingAdapterPosition());
                NotificationHistoryItem historyItem = (NotificationHistoryItem) $receiver.item;
                if (historyItem != null) {
                    historyAdapter.items.remove(historyItem);
                    NotificationInserter insertHelper = new NotificationInserter(historyItem, null);
                    EmptyContext emptyInstance = EmptyContext.INSTANCE;
                    // Traced with the constant 3: bit 1 is set, so the empty context is used; bit
                    // 2 is set, so `startMode` is 1, the `throw` is skipped and a
                    // `PassiveObserver` is chosen.
                    EmptyContext emptyContext = (3 & 1) != 0 ? emptyInstance : null;
                    int startMode;
                    if ((3 & 2) != 0) {
                        startMode = 1;
                    } else {
                        startMode = 0;
                    }
                    CoroutineContext plus = Utils.mergeContext(emptyInstance, emptyContext, true);
                    DefaultScope defaultScope = DefaultSettings.defaultDispatcher;
                    // The default dispatcher is added only when the merged context is not already
                    // it and carries no element under `ServiceKeys.KEY`.
                    if (plus != defaultScope && plus.get(ServiceKeys.KEY) == null) {
                        plus = plus.plus(defaultScope);
                    }
                    if (startMode == 0) {
                        throw null;
                    }
                    ObserverBase observer;
                    if (startMode == 2) {
                        observer = new ActiveObserver(plus, insertHelper);
                    } else {
                        observer = new PassiveObserver(plus, true);
                    }
                    observer.start(startMode, observer, insertHelper);
                }
                String tag = NotificationHiddenTipService.TAG;
                // The tip service is stopped even when the holder had no item to remove.
                Context context = $receiver.itemView.getContext();
                Intrinsics.checkNotNullValue(context, "itemView.context");
                context.stopService(new Intent(context, NotificationHiddenTipService.class));
                return unit;
            }
            case 9:
                onListChanged((List) arg);
                return unit;
            // `showEnded` is the inverse of the value, e.g. true hides ended entries; the adapter
            // is redrawn only when the setting actually changes and its list is attached to a
            // window, which the reused local flag records.
            case 10: {
                Boolean value = (Boolean) arg;
                DispatchingAdapter toggleAdapter = (DispatchingAdapter) target;
                boolean showEnded = !value;
                if (showEnded != toggleAdapter.showEnded) {
                    toggleAdapter.showEnded = showEnded;
                    RecyclerView recyclerView = toggleAdapter.recyclerView;
                    if (recyclerView != null && recyclerView.isAttachedToWindow()) {
                        showCompletedState = true;
                    }
                    if (showCompletedState) {
                        toggleAdapter.notifyDataSetChanged();
                    }
                }
                return unit;
            }
            // Rebuilds the bar chart from the pair's first element, doing nothing when the
            // fragment reports a bad parent.
            case 11: {
                Pair datedEntry = (Pair) arg;
                StatisticsFragment fragment = (StatisticsFragment) target;
                Intrinsics.checkNotNullValue(datedEntry, "it");
                int companion = StatisticsFragment.DEFAULT_POSITION;
                if (!fragment.getBadParent()) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullValue(context, "requireContext()");
                    // One secondary text colour, taken from the theme attribute through a helper,
                    // is applied to values, both axes and the legend.
                    int textColor = com.bumptech.glide.c_2.l(android.R.attr.textColorSecondary, context);
                    BarChart barChart = fragment.barChart;
                    if (barChart == null) {
                        Intrinsics.throwUninitialized("barChart");
                        throw null;
                    }
                    // Several chart fields are cleared and the chart is invalidated before the new
                    // data is set.
                    barChart.d = null;
                    barChart.A = false;
                    barChart.B = null;
                    barChart.p.d = null;
                    barChart.invalidate();
                    BarChart barChart2 = fragment.barChart;
                    if (barChart2 == null) {
                        Intrinsics.throwUninitialized("barChart");
                        throw null;
                    }
                    BarData barData = (BarData) datedEntry.getFirst();
                    barData.setValueTextColor(textColor);
                    barChart2.setData(barData);
                    BarChart barChart3 = fragment.barChart;
                    if (barChart3 == null) {
                        Intrinsics.throwUninitialized("barChart");
                        throw null;
                    }
                    XAxisConfig xAxis = barChart3.getXAxis();
                    xAxis.gridLinesEnabled = false;
                    xAxis.position = 2;
                    // Axis labels are hidden when the fragment is tied to a package name.
                    xAxis.labelsEnabled = !fragment.hasPackageName;
                    xAxis.granularity = 1.0f;
                    xAxis.granularityEnabled = true;
                    xAxis.avoidClipping = true;
                    xAxis.textColor = textColor;
                    // The x labels come from a formatter that holds the whole pair, not only the
                    // bar data.
                    xAxis.valueFormatter = new ChartValueFormatter(datedEntry);
                    BarChart barChart4 = fragment.barChart;
                    if (barChart4 == null) {
                        Intrinsics.throwUninitialized("barChart");
                        throw null;
                    }
                    barChart4.getAxisRight().enabled = false;
                    BarChart barChart5 = fragment.barChart;
                    if (barChart5 == null) {
                        Intrinsics.throwUninitialized("barChart");
                        throw null;
                    }
                    YAxisConfig axisLeft = barChart5.getAxisLeft();
                    axisLeft.textColor = textColor;
                    axisLeft.granularity = 1.0f;
                    axisLeft.granularityEnabled = true;
                    axisLeft.valueFormatter = new IndexValueFormatter(0);
                    BarChart barChart6 = fragment.barChart;
                    if (barChart6 == null) {
                        Intrinsics.throwUninitialized("barChart");
                        throw null;
                    }
                    // Legend shows only with more than one data set, e.g. two sets show it and one
                    // hides it.
                    barChart6.getLegend().enabled = barData.getDataSetCount() > 1;
                    BarChart barChart7 = fragment.barChart;
                    if (barChart7 == null) {
                        Intrinsics.throwUninitialized("barChart");
                        throw null;
                    }
                    barChart7.getLegend().textColor = textColor;
                    BarChart barChart8 = fragment.barChart;
                    if (barChart8 == null) {
                        Intrinsics.throwUninitialized("barChart");
                        throw null;
                    }
                    barChart8.getDescription().enabled = false;
                    BarChart barChart9 = fragment.barChart;
                    if (barChart9 == null) {
                        Intrinsics.throwUninitialized("barChart");
                        throw null;
                    }
                    // Keeps at least six x units visible at once.
                    barChart9.setVisibleXRangeMinimum(6.0f);
                    BarChart barChart10 = fragment.barChart;
                    if (barChart10 == null) {
                        Intrinsics.throwUninitialized("barChart");
                        throw null;
                    }
                    barChart10.invalidate();
                    BarChart barChart11 = fragment.barChart;
                    if (barChart11 == null) {
                        Intrinsics.throwUninitialized("barChart");
                        throw null;
                    }
                    // After 200 ms, a runnable bound to the fragment and the pair runs on the
                    // chart's view queue.
                    barChart11.postDelayed(new app.runnables.DispatchRunnable(3, fragment, datedEntry), 200L);
                }
                return unit;
            }
            case 12:
                onListChanged((List) arg);
                return unit;
            case 13:
                onResult((FilterArgument) arg);
                return unit;
            case 14:
                onResult((FilterArgument) arg);
                return unit;
            case 15:
                onListChanged((List) arg);
                return unit;
            // Shows the element, or a fixed label when the element is the collection itself, so a
            // collection that holds itself does not recurse through `String.valueOf`.
            case 16: {
                return arg == ((AbstractCollection) target) ? "(this Collection)" : String.valueOf(arg);
            }
            case 17: {
                String line = (String) arg;
                Intrinsics.checkNotNullParameter(line, "line");
                StringBuilder builder = new StringBuilder();
                // Joins the target string and the line through `ResStrings.concat`, using a fresh
                // builder each call.
                return ResStrings.concat(builder, (String) target, line);
            }
            case 18: {
                IntRange range = (IntRange) arg;
                Intrinsics.checkNotNullParameter(range, "it");
                // Returns the part of the target text covered by the range.
                return StringUtils.substring((CharSequence) target, range);
            }
            // Asks the target function for a copy of the throwable and returns it only when the
            // copy keeps the same message: for an initial message "x", a copy with "x" or with the
            // initial's `toString()` is kept, while "y" gives null.
            case 19: {
                Throwable initial = (Throwable) arg;
                Function1 function1 = (Function1) target;
                Object tryBlock;
                try {
                    Throwable th = (Throwable) function1.invoke(initial);
                    tryBlock = th;
                    // the copy is only kept when it carries the original message
                    if (!Intrinsics.areEqual(initial.getMessage(), th.getMessage()) && !Intrinsics.areEqual(th.getMessage(), initial.toString())) {
                        tryBlock = null;
                    }
                } catch (Throwable tryFailure) {
                    // An exception from the function, including the null-pointer exception when it
                    // returns null, becomes a failure value, and the method returns null for it.
                    tryBlock = Utils.createFailure(tryFailure);
                }
                return (Throwable) (!(tryBlock instanceof Result.Failure) ? tryBlock : null);
            }
            case 20:
                onFailure((Throwable) arg);
                return unit;
            // Kinds above 20, and any other unlisted kind, reach `onFailure`'s default branch and
            // cancel the target token source.
            default:
                onFailure((Throwable) arg);
                return unit;
        }
    }
}
