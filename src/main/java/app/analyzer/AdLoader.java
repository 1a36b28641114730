package app.analyzer;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.velvonor.cleaner.R;
import com.velvonor.module.app_analyzer.ui.AppsAnalyzeActivity;

import java.util.Locale;

/**
 * The detail panel of an apps-analysis section: title, description, a pie chart of the groups and
 * one row a group.
 */
public final class AdLoader extends ScrollView {
    public static final int DEFAULT_STATE = 0;
    public final TextView title;
    public final TextView description;
    public final PieChart chart;
    public final LinearLayout container;

    public AdLoader(AppsAnalyzeActivity activity) {
        super(activity);
        // the panel's background covers the list below even when its rows are few
        setFillViewport(true);
        LayoutInflater.from(activity).inflate(R.layout.appa_analyze_detail_panel, this, true);
        title = findViewById(R.id.tv_title);
        description = findViewById(R.id.tv_description);
        chart = findViewById(R.id.pie_chart);
        container = findViewById(R.id.detail_container);
    }

    /**
     * A share as a percentage with one decimal, for example 0.25 gives "25.0%".
     */
    public String formatPercent(float share) {
        return String.format(Locale.getDefault(), "%.1f%%", share * 100f);
    }
}
