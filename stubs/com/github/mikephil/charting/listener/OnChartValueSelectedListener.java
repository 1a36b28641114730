// Stand-in for MPAndroidChart's OnChartValueSelectedListener: told when an entry is tapped or the selection clears.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry entry);

    void onNothingSelected();
}
