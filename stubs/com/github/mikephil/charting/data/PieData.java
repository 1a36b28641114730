// Stand-in for MPAndroidChart's PieData: the one slice series of a pie.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet set) {
        addDataSet(set);
    }

    /** Sets the colour of the value texts. */
    public void l(int color) {
        setValueTextColor(color);
    }
}
