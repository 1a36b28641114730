/*
 * Observer callback for NotificationHistoryFragment, with the case chosen by index. Index 0
 * receives a package name, stores it in HistoryViewModel.packageName, then reruns updateFilter
 * with the current filterArgument. Any other index receives a FilterArgument and applies it
 * directly. Both cases pass true and return Unit. A null emission fails the not-null check with an
 * exception.
 */
package app.notification.stats;

import app.notification.chart.HistoryViewModel;
import app.statistics.FilterArgument;
import app.util3.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionLambda extends Lambda implements Function1 {
    public final int index;
    public final NotificationHistoryFragment fragment;

    public SelectionLambda(NotificationHistoryFragment fragment, int index) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;

        int index = this.index;
        NotificationHistoryFragment fragment = this.fragment;

        switch (index) {
            case 0:
                String pkg = (String) obj;
                int tagDefault = NotificationHistoryFragment.TAG_DEFAULT;
                HistoryViewModel viewModel2 = fragment.getViewModel();
                Intrinsics.checkNotNullExpressionValue(pkg, "pkg");

                // The package must be stored before updateFilter so that the filter run sees it.
                viewModel2.packageName = pkg;
                HistoryViewModel viewModel3 = fragment.getViewModel();
                viewModel3.updateFilter(viewModel3.filterArgument, true);
                return unit;

            default:
                FilterArgument argument = (FilterArgument) obj;
                int tagDefault2 = NotificationHistoryFragment.TAG_DEFAULT;
                HistoryViewModel viewModel_2 = fragment.getViewModel();
                Intrinsics.checkNotNullExpressionValue(argument, "argument");
                // The new argument is passed in as the filter argument for this run.
                viewModel_2.updateFilter(argument, true);
                return unit;
        }
    }
}
