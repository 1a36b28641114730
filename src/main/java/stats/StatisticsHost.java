package stats;

import androidx.lifecycle.ViewModelProvider;

import app.cleaner.ui.BaseFragment;
import app.notification.chart.RecentFileAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A statistics page that loads its pie into its own view model (filterStore) when the shared
 * filter changes.
 */
public abstract class StatisticsHost extends BaseFragment {
    public static final int Companion = 0;

    public final Lazy filterStore = LazyKt.lazy(() -> new ViewModelProvider(this).get(RecentFileAdapter.class));
}
