// Stand-in for MPAndroidChart's PieRadarChartTouchListener: a tap selects the slice under the finger.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.PieRadarChartBase;

public class PieRadarChartTouchListener implements View.OnTouchListener {
    /** The chart (the library's short name). */
    public final PieRadarChartBase f;

    public PieRadarChartTouchListener(PieRadarChartBase chart) {
        this.f = chart;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            f.selectAt(event.getX(), event.getY());
        }
        return true;
    }
}
