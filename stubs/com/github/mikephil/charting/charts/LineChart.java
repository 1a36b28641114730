// Stand-in for the charting library's LineChart: a plain view that keeps its data and settings and draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * No onDraw here: data and settings are kept, but no line, axis or grid is drawn, unlike the
 * library's LineChart.
 */
public class LineChart extends View {
    private k4.g_2 data;
    private final j4.c_2 description = new j4.c_2();
    private final j4.a_2 legend = new j4.a_2();
    private final j4.a_2 xAxis = new j4.a_2();
    private final j4.h_2 axisLeft = new j4.h_2();
    private final j4.h_2 axisRight = new j4.h_2();
    private float visibleXRangeMaximum;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public k4.g_2 getData() {
        return data;
    }

    public void setData(k4.g_2 data) {
        this.data = data;
        invalidate();
    }

    public j4.c_2 getDescription() {
        return description;
    }

    public j4.a_2 getLegend() {
        return legend;
    }

    public j4.a_2 getXAxis() {
        return xAxis;
    }

    public j4.h_2 getAxisLeft() {
        return axisLeft;
    }

    public j4.h_2 getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void setDrawGridBackground(boolean draw) {
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    public void f() {
        invalidate();
    }

    public void k(float x) {
        invalidate();
    }
}
