// Stand-in for MPAndroidChart's YAxis as the app names it: label settings of a y axis.
package axes;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class YAxisConfig {
    public boolean enabled = true;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public int textColor = 0xFF000000;
    public ValueFormatter valueFormatter;
}
