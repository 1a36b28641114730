// Stand-in for the chart data of the charting library (obfuscated k4.g_2): keeps the data sets and entries it is given.
package k4;

import java.util.ArrayList;

public class g_2 {
    public final ArrayList<Object> dataSets = new ArrayList<>();
    public final ArrayList<Object> entries = new ArrayList<>();
    public int valueTextColor;

    public void a(Object dataSet) {
        dataSets.add(dataSet);
    }

    public void b(Object entry) {
        entries.add(entry);
    }

    public void c() {
    }

    public Object e(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public float g() {
        return entries.size();
    }

    public void l(int color) {
        valueTextColor = color;
    }
}
