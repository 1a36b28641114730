package app.notification.stats;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.cleaner.misc.ActionHandler;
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
        PieChartDataUpdater updater = new PieChartDataUpdater(this, textColor);
        store.chartData.observe(getViewLifecycleOwner(), updater::invoke);
        StatisticsViewModel statisticsViewModel = new ViewModelProvider(requireActivity()).get(StatisticsViewModel.class);
        ActionHandler filterHandler = new ActionHandler(this, 14);
        statisticsViewModel.filters.observe(getViewLifecycleOwner(), filterHandler::onResult);
    }
}
