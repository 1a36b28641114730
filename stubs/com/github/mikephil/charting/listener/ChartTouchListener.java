// Stand-in for MPAndroidChart's ChartTouchListener state: the last highlighted value (d).
package com.github.mikephil.charting.listener;

public class ChartTouchListener {
    public Object d;
}
