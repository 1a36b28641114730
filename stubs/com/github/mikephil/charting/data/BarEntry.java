// Stand-in for MPAndroidChart's BarEntry: a bar at x with height y and an attached object.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float y) {
        super(x, y, null);
    }
}
