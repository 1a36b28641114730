package app.analyzer;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.renderer.PieChartRenderer;

/**
 * Draws the pie chart of an apps-analysis section.
 */
public final class PieRenderer extends PieChartRenderer {
    public PieRenderer(PieChart chart) {
        super(chart, chart.getAnimator(), chart.getViewPortHandler());
    }
}
