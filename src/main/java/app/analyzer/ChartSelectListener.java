package app.analyzer;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Shows the tapped slice of an apps-analysis chart in the chart's centre, as its label and share
 * of all apps; with no slice selected the centre shows the section title again.
 */
public final class ChartSelectListener implements OnChartValueSelectedListener {
    public final AdLoader panel;
    public final int total;
    public final String title;

    public ChartSelectListener(AdLoader panel, int total, String title) {
        this.panel = panel;
        this.total = total;
        this.title = title;
    }

    @Override
    public void onValueSelected(Entry entry) {
        String label = entry instanceof PieEntry ? ((PieEntry) entry).getLabel() : title;
        float share = total > 0 ? entry.getY() / total : 0f;
        panel.chart.setCenterText(label + "\n" + panel.formatPercent(share));
    }

    @Override
    public void onNothingSelected() {
        panel.chart.setCenterText(title);
    }
}
