// Stand-in for MPAndroidChart's BarData: bar series with a shared bar width.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> implements k4.a_2 {
    private float barWidth = 0.85f;

    public BarData() {
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** The number of bars of the longest series. */
    @Override
    public int g() {
        BarDataSet max = getMaxEntryCountSet();
        return max == null ? 0 : max.getEntryCount();
    }
}
