/*
 * Pie renderer that, after the normal pass, draws a filled circle of radius 18 inside each slice.
 * For every entry of every data set, it finds the slice's middle angle from the chart's draw and
 * absolute angle arrays. It converts that angle to radians with the chart's rotation added. It
 * then places the dot at a radial distance set by the data set's B percentage. Draw and absolute
 * angles are indexed by a running entry counter across all sets, so the arrays must match the
 * total entry count.
 */
package app.notification.stats;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.math.Interpolation;
import app.util3.Intrinsics;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;

public final class PieChartDotRenderer extends PieChartRenderer {
    public final float dotRadius;

    public PieChartDotRenderer(PieChart pieChart) {
        super(pieChart, pieChart.getAnimator(), pieChart.getViewPortHandler());
        this.dotRadius = 18.0f;
    }

    @Override
    public final void t(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        // The base drawing runs first, so the dots are painted on top of it.
        super.t(canvas);
        PieChart pieChart = this.i;
        MPPointF center = pieChart.getCenterCircleBox();
        float radius = pieChart.getRadius();
        float rotationAngle = pieChart.getRotationAngle();
        float[] drawAngles = pieChart.getDrawAngles();
        float[] dataPoints = pieChart.getAbsoluteAngles();

        e.getClass();

        // Half the ring width between the hole edge and the outer radius: radius 100 with a 50%
        // hole gives (100 - 50) / 2 = 25.
        float sliceSpace = (radius - ((pieChart.getHoleRadius() * radius) / 100f)) / 2f;
        float percentOfCenter = pieChart.getHoleRadius() / 100f;

        // Default offset is 0.36 of the radius, for example 36 for radius 100.
        float yOffset = 3.6f * (radius / 10f);

        if (pieChart.N) {
            // With N set the offset becomes half the ring width, 25 in the example above.
            yOffset = (radius - (radius * percentOfCenter)) / 2f;
            if (!pieChart.O && pieChart.Q) {
                // Adds the angle, in degrees, of an arc of length sliceSpace on the full circle:
                // 360 * 25 / (2π * 100) ≈ 14.3°.
                rotationAngle += (float) (360 * sliceSpace) / ((float) (radius * 6.283185307179586d));
            }
        }

        // The radius at which the spacing arc is converted to degrees: 64 or 75 in the examples
        // above.
        float lineLength1 = radius - yOffset;
        ArrayList dataSets = ((PieData) pieChart.getData()).i;

        canvas.save();
        int size = dataSets.size();
        // Running index over the entries of all data sets, used for the angle arrays.
        int entryIndex = 0;

        for (int setIndex = 0; setIndex < size; setIndex++) {
            PieDataSet dataSet = (PieDataSet) dataSets.get(setIndex);
            dataSet.getClass();
            float sliceWidth = dataSet.u;
            int entryCount = dataSet.g();
            for (int j = 0; j < entryCount; j++) {
                // Start is the previous entry's cumulative angle, or 0 for the first; the middle
                // is then half of the draw angle minus the spacing arc in degrees, for example
                // draw angle 90, spacing 0, start 30 → 75.
                float startAngle = entryIndex == 0 ? 0.0f : dataPoints[entryIndex - 1] * 1.0f;
                // Middle of the slice, corrected for the slice spacing.
                float middleAngle = (drawAngles[entryIndex] - ((sliceWidth / (0.017453292f * lineLength1)) / 2.0f)) / 2.0f + startAngle;
                if (dataSet.z != 1122867) {
                    // Degrees to radians after adding the chart rotation.
                    double angle = (middleAngle * 1.0f + rotationAngle) * 0.01745329238474369d;
                    float cos = (float) Math.cos(angle);
                    float sin = (float) Math.sin(angle);
                    // B is treated as a percentage, so 50 gives 0.5.
                    float linePart = dataSet.B / 100.0f;
                    float dotDistance;
                    if (pieChart.N) {
                        float holeRadius = (radius * percentOfCenter);
                        dotDistance = Interpolation.lerp(radius, holeRadius, linePart, holeRadius);
                    } else {
                        // Without N the dot sits at that fraction of the radius, for example 0.5 *
                        // 100 = 50 from the center.
                        dotDistance = linePart * radius;
                    }
                    // The polar position is offset from the center box point.
                    float x = (cos * dotDistance) + center.d;
                    float y = (dotDistance * sin) + center.e;
                    // The renderer's shared paint is reused; when y is false its color is left as
                    // it was.
                    Paint paint = this.f;
                    if (dataSet.y) {
                        paint.setColor(dataSet.e(j));
                    }
                    canvas.drawCircle(x, y, dotRadius, paint);
                }
                // The counter advances for skipped entries too, keeping the angle arrays aligned.
                entryIndex++;
            }
        }

        MPPointF.d(center);
        // Paired with the save above; nothing may return between them or the canvas state stays
        // pushed.
        canvas.restore();
    }
}
