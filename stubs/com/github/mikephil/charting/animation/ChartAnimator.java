// Stand-in for MPAndroidChart's ChartAnimator: animation phases X and Y (0..1) that redraw the chart (a) as they change.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    /** Redraws the chart on every animation frame. */
    public final ValueAnimator.AnimatorUpdateListener a;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.a = listener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public void setPhaseX(float phase) {
        phaseX = phase;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }
}
