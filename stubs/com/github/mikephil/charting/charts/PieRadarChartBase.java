// Stand-in for MPAndroidChart's PieRadarChartBase: a round chart with a rotation angle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;

public abstract class PieRadarChartBase<T extends ChartData<?>> extends Chart<T> {
    protected float rotationAngle = 270f;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    /** Selects the value drawn at (x, y), if any, and tells the listener. */
    public abstract void selectAt(float x, float y);
}
