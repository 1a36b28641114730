// Stand-in for MPAndroidChart's BarChart: draws each data set's entries as plain bars side by side,
// the x axis labels from the axis's value formatter under them, and reports a tapped bar to its listener.
package com.github.mikephil.charting.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import axes.XAxisConfig;
import axes.YAxisConfig;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Only bars and x labels are drawn; axes, grid lines, legend, description and value texts never
 * appear, unlike the library's BarChart.
 */
public class BarChart extends Chart<BarData> {
    private final XAxisConfig xAxis = new XAxisConfig();
    private final YAxisConfig axisLeft = new YAxisConfig();
    private final YAxisConfig axisRight = new YAxisConfig();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float visibleXRangeMinimum;
    private float scaleX = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxisConfig getXAxis() {
        return xAxis;
    }

    public YAxisConfig getAxisLeft() {
        return axisLeft;
    }

    public YAxisConfig getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
    }

    /** The largest x of the data plus half a bar. */
    public float getXChartMax() {
        float max = 0f;
        for (BarEntry entry : entries()) {
            max = Math.max(max, entry.getX());
        }
        return max + 0.5f;
    }

    /** The bars start at 0. */
    public float getYChartMin() {
        // A fixed 0 here, whatever the axis settings, unlike the library, which takes it from the
        // axes.
        return 0f;
    }

    /** Zooms by scaleX, scaleY around (x, y). */
    public void l(float scaleX, float scaleY, float x, float y) {
        // Only scaleX is kept, floored at 1, and drawing never reads it, while the library's chart
        // zooms its viewport.
        this.scaleX = Math.max(1f, scaleX);
        invalidate();
    }

    private java.util.List<BarEntry> entries() {
        java.util.ArrayList<BarEntry> all = new java.util.ArrayList<>();
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) {
                all.addAll(set.getEntries());
            }
        }
        return all;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BarData barData = data;
        if (barData == null) {
            return;
        }
        ValueFormatter labels = xAxis.enabled && xAxis.labelsEnabled ? xAxis.valueFormatter : null;
        paint.setTextSize(10f * getResources().getDisplayMetrics().scaledDensity);
        float maxX = getXChartMax();
        float maxY = 1f;
        for (BarEntry entry : entries()) {
            maxY = Math.max(maxY, entry.getY());
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - (labels != null ? paint.getTextSize() * 1.5f : 0f);
        float unit = width / Math.max(maxX, visibleXRangeMinimum > 0 ? Math.min(maxX, visibleXRangeMinimum) : maxX);
        float halfBar = barData.getBarWidth() * unit / 2f;
        for (BarDataSet set : barData.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry entry : set.getEntries()) {
                float cx = getPaddingLeft() + entry.getX() * unit;
                float top = getPaddingTop() + height - entry.getY() / maxY * height;
                canvas.drawRect(cx - halfBar, top, cx + halfBar, getPaddingTop() + height, paint);
            }
        }
        if (labels != null && barData.getDataSetCount() > 0) {
            // one label a day, under the first series' bar
            paint.setColor(xAxis.textColor);
            paint.setTextAlign(Paint.Align.CENTER);
            for (BarEntry entry : barData.getDataSets().get(0).getEntries()) {
                canvas.drawText(labels.getFormattedValue(entry.getX()), getPaddingLeft() + entry.getX() * unit,
                        getPaddingTop() + height + paint.getTextSize() * 1.25f, paint);
            }
        }
    }

    /**
     * Only a finger lift selects, picking the nearest bar within half a unit; the library's chart
     * also drags and zooms on touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && selectionListener != null) {
            float maxX = getXChartMax();
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float x = maxX <= 0f || width <= 0f ? 0f : (event.getX() - getPaddingLeft()) / width * maxX;
            BarEntry nearest = null;
            for (BarEntry entry : entries()) {
                if (nearest == null || Math.abs(entry.getX() - x) < Math.abs(nearest.getX() - x)) {
                    nearest = entry;
                }
            }
            if (nearest != null && Math.abs(nearest.getX() - x) <= 0.5f) {
                selectionListener.onValueSelected(nearest);
            } else {
                selectionListener.onNothingSelected();
            }
        }
        return true;
    }
}
