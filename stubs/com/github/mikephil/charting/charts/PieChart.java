// Stand-in for MPAndroidChart's PieChart: draws its slices as plain arcs (with a hole when N), then
// lets its renderer draw extras, and reports a tapped slice to its listener. Short-named fields as
// the app reads them: N draw hole, O slices under hole, Q rounded slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.listener.PieRadarChartTouchListener;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

public class PieChart extends PieRadarChartBase<PieData> {
    public boolean N = true;
    public boolean O;
    public boolean Q;
    private final j4.a_2 legend = new j4.a_2();
    private j4.c_2 description = new j4.c_2();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieChartRenderer renderer;
    private float[] drawAngles = new float[0];
    private float[] absoluteAngles = new float[0];
    private float holeRadius = 50f;
    private int holeColor = 0xFFFFFFFF;
    private boolean usePercentValues;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private int entryLabelColor = 0xFFFFFFFF;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        renderer = new PieChartRenderer(this, getAnimator(), getViewPortHandler());
        setOnTouchListener(new PieRadarChartTouchListener(this));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF000000);
        textPaint.setTextSize(12f * getResources().getDisplayMetrics().scaledDensity);
    }

    public j4.a_2 getLegend() {
        return legend;
    }

    public void setDescription(j4.c_2 description) {
        this.description = description;
    }

    public void setRenderer(PieChartRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Kept but never read, since no slice values are drawn here, so percent mode changes nothing,
     * unlike the library.
     */
    public void setUsePercentValues(boolean use) {
        usePercentValues = use;
    }

    public void setDrawCenterText(boolean draw) {
        drawCenterText = draw;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setCenterTextSize(float sizeDp) {
        textPaint.setTextSize(sizeDp * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The entry label colour and size are stored, but no slice labels are drawn, unlike the
     * library's PieChart.
     */
    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = offset;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public float getRadius() {
        return Math.max(0f, Math.min(oval.width(), oval.height()) / 2f);
    }

    public MPPointF getCenterCircleBox() {
        return MPPointF.b(oval.centerX(), oval.centerY());
    }

    public float[] getDrawAngles() {
        return drawAngles;
    }

    public float[] getAbsoluteAngles() {
        return absoluteAngles;
    }

    private PieDataSet dataSet() {
        if (data != null && data.getDataSetCount() > 0) {
            return data.getDataSets().get(0);
        }
        return null;
    }

    private void computeAngles(PieDataSet set) {
        int count = set.getEntryCount();
        float total = 0f;
        for (PieEntry entry : set.getEntries()) {
            total += Math.abs(entry.getY());
        }
        drawAngles = new float[count];
        absoluteAngles = new float[count];
        float sum = 0f;
        for (int i = 0; i < count; i++) {
            float angle = total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / total * 360f * getAnimator().getPhaseY();
            drawAngles[i] = angle;
            sum += angle;
            absoluteAngles[i] = sum;
        }
    }

    /**
     * Only slices, the hole and the center text are drawn here; the legend and description never
     * appear, unlike the library's PieChart.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + extraLeft * density;
        float top = getPaddingTop() + extraTop * density;
        float right = getWidth() - getPaddingRight() - extraRight * density;
        float bottom = getHeight() - getPaddingBottom() - extraBottom * density;
        float size = Math.max(0f, Math.min(right - left, bottom - top));
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        oval.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        PieDataSet set = dataSet();
        if (set == null) {
            drawAngles = new float[0];
            absoluteAngles = new float[0];
            return;
        }
        computeAngles(set);
        float start = rotationAngle;
        for (int i = 0; i < drawAngles.length; i++) {
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, drawAngles[i], true, paint);
            start += drawAngles[i];
        }
        if (N) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, size / 2f * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            canvas.drawText(centerText.toString(), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
        if (renderer != null) {
            renderer.t(canvas);
        }
    }

    /**
     * Only the listener is told: no slice is highlighted or redrawn as selected, unlike the
     * library's PieChart.
     */
    @Override
    public void selectAt(float x, float y) {
        PieDataSet set = dataSet();
        if (selectionListener == null) {
            return;
        }
        float dx = x - oval.centerX();
        float dy = y - oval.centerY();
        if (set == null || drawAngles.length == 0 || Math.hypot(dx, dy) > getRadius()) {
            selectionListener.onNothingSelected();
            return;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - rotationAngle) % 360f + 360f) % 360f;
        for (int i = 0; i < absoluteAngles.length; i++) {
            if (angle <= absoluteAngles[i]) {
                selectionListener.onValueSelected(set.getEntryForIndex(i));
                return;
            }
        }
        selectionListener.onNothingSelected();
    }
}
