package app.notification.stats;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.cleaner.misc.ActionHandler;
import app.cleaner.ui.CallbackObserver;
import app.notification.chart.RecentFileAdapter;
import app.notification.chart.StatisticsViewModel;

import com.github.mikephil.charting.charts.PieChart;
import com.velvonor.cleaner.R;

/**
 * The statistics page with the pie of the apps that posted the hidden notifications under the
 * current filter: a new filter reloads the pie, new pie data is set and animated in.
 */
public final class BatteryInfoViewModel extends stats.StatisticsHost {
    public PieChart pieChart;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_notification_statistics_pie;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.pieChart = (PieChart) view.findViewById(R.id.pie_chart);
        this.pieChart.setOnTouchListener(new PieChartTouchListener(this.pieChart));
        this.pieChart.setRenderer(new PieChartDotRenderer(this.pieChart));
        RecentFileAdapter store = (RecentFileAdapter) this.filterStore.getValue();
        int textColor = com.bumptech.glide.c_2.l(android.R.attr.textColorPrimary, requireContext());
        store.chartData.observe(getViewLifecycleOwner(), new CallbackObserver(18, new PieChartDataUpdater(this, textColor)));
        StatisticsViewModel statisticsViewModel = new ViewModelProvider(requireActivity()).get(StatisticsViewModel.class);
        statisticsViewModel.filters.observe(getViewLifecycleOwner(), new CallbackObserver(19, new ActionHandler(this, 14)));
    }
}
