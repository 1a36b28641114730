// Stand-in for the percent value formatter of the charting library (obfuscated l4.c_2): a value as "12.5 %".
package l4;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

public class c_2 extends ValueFormatter {
    public final PieChart chart;

    public c_2(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f %%", value);
    }
}
