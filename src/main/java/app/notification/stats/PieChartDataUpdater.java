/*
 * Callback that shows a PieData on the owner's pieChart. It calls pieData.l with dataSetIndex,
 * sets the data on the chart and invalidates the chart. It then replays the chart's entry
 * animation: phaseX and phaseY of the chart's animator both run from 0 to 1 over 600 ms with the
 * easing from e_2.k. Each step needs owner.pieChart to be assigned, and each throws
 * UninitializedPropertyAccessException if it is not.
 */
package app.notification.stats;

import android.animation.ObjectAnimator;
import android.view.View;

import app.util3.Intrinsics;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.PieData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PieChartDataUpdater extends Lambda implements Function1 {
    public final BatteryInfoViewModel owner;
    public final int dataSetIndex;

    public PieChartDataUpdater(BatteryInfoViewModel owner, int dataSetIndex) {
        super(1);
        this.owner = owner;
        this.dataSetIndex = dataSetIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        PieData pieData = (PieData) obj;
        BatteryInfoViewModel owner = this.owner;

        Chart pieChartView = owner.pieChart;

        if (pieChartView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pieChart");
            throw null;
        }

        // This runs before setData, so the chart receives the data already adjusted by
        // dataSetIndex.
        pieData.l(dataSetIndex);
        pieChartView.setData(pieData);

        View chartView = owner.pieChart;

        if (chartView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pieChart");
            throw null;
        }
        // Invalidate schedules a redraw of the new data before the animation starts.
        chartView.invalidate();

        Chart chartView_2 = owner.pieChart;
        if (chartView_2 != null) {
            ChartAnimator animator = chartView_2.v;
            Easing.EasingFunction easing = com.bumptech.glide.e_2.k;

            animator.getClass();

            // ObjectAnimator drives the property by name, so it calls setPhaseX and setPhaseY on
            // the ChartAnimator each frame.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(animator, "phaseX", 0f, 1f);
            animator1.setInterpolator(easing);
            animator1.setDuration(600L);

            ObjectAnimator animator2 = ObjectAnimator.ofFloat(animator, "phaseY", 0f, 1f);
            animator2.setInterpolator(easing);
            animator2.setDuration(600L);
            // The update listener is on the Y animator only; both animators start together with
            // the same duration, so one callback per frame covers both phases.
            animator2.addUpdateListener(animator.a);
            animator1.start();
            animator2.start();

            // Returns Unit, the value a Kotlin Function1 must return.
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pieChart");
            throw null;
        }
    }
}
