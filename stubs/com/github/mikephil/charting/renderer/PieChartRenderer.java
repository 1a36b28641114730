// Stand-in for MPAndroidChart's PieChartRenderer: the chart (i), its animator (e) and value paint (f);
// t(Canvas) draws extras after the slices (none here).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer {
    public final PieChart i;
    public final ChartAnimator e;
    public final Paint f = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ViewPortHandler viewPortHandler;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.i = chart;
        this.e = animator;
        this.viewPortHandler = viewPortHandler;
    }

    public void t(Canvas canvas) {
    }
}
