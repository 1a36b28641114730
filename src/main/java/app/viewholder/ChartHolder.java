/*
 * Row holder that looks up the PieChart and the path TextView once, at construction. expanded is a
 * mutable flag that starts false and is never read by this class.
 */
package app.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.l1_2;

import com.github.mikephil.charting.charts.PieChart;
import com.velvonor.cleaner.R;

public final class ChartHolder extends l1_2 {
    public final PieChart chart;
    public boolean expanded = false;
    public final TextView pathView;
    public static final int viewType = 0;

    public ChartHolder(View view) {
        super(view);
        // If the layout lacks an id, that field is null, because findViewById returns null when
        // nothing matches.
        this.chart = (PieChart) view.findViewById(R.id.chart);
        this.pathView = (TextView) view.findViewById(R.id.tv_path);
    }
}
