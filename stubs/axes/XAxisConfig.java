// Stand-in for MPAndroidChart's XAxis as the app names it: label and grid settings of the x axis.
package axes;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxisConfig {
    public boolean enabled = true;
    public boolean avoidClipping;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public boolean gridLinesEnabled = true;
    public boolean labelsEnabled = true;
    /** 0 top, 1 bottom, 2 both sides, 3 top inside, 4 bottom inside. */
    public int position;
    public int textColor = 0xFF000000;
    public ValueFormatter valueFormatter;
}
