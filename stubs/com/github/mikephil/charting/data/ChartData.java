// Stand-in for MPAndroidChart's ChartData: the data sets a chart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends DataSet<? extends Entry>> {
    /** The data sets (the library's short name for its list). */
    public final ArrayList<T> i = new ArrayList<>();

    public List<T> getDataSets() {
        return i;
    }

    public int getDataSetCount() {
        return i.size();
    }

    public void addDataSet(T set) {
        if (set != null) {
            i.add(set);
        }
    }

    /** The data set with the most entries, or null when there is none. */
    public T getMaxEntryCountSet() {
        T max = null;
        for (T set : i) {
            if (max == null || set.getEntryCount() > max.getEntryCount()) {
                max = set;
            }
        }
        return max;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : i) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void notifyDataChanged() {
    }

    public void setValueTextColor(int color) {
        for (T set : i) {
            set.setValueTextColor(color);
        }
    }
}
