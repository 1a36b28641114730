/*
 * Draws two strokes on one square oval: the full track in unfinishedStrokeColor, then the filled
 * part in finishedStrokeColor on top, with the rounded percentage centred inside. Each setter
 * calls invalidate(), so a change appears on the next draw, and setProgress clamps its input
 * first.
 */
package com.velvonor.cleaner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An open 270-degree arc showing a percentage from 0 to 100, with the percent in its middle.
 * "progress" is a float property so it can be animated by name.
 */
public class ArcProgress extends View {
    private static final float ARC_ANGLE = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private int finishedStrokeColor = Color.WHITE;
    private int unfinishedStrokeColor = Color.argb(77, 255, 255, 255);

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width and text size are given in dp and converted with density; 8 dp becomes 16
        // px at density 2.
        arcPaint.setStrokeWidth(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamps to 0..100, so 150 draws a full arc and -5 draws an empty one.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public int getFinishedStrokeColor() {
        return finishedStrokeColor;
    }

    public void setFinishedStrokeColor(int color) {
        this.finishedStrokeColor = color;
        invalidate();
    }

    public int getUnfinishedStrokeColor() {
        return unfinishedStrokeColor;
    }

    public void setUnfinishedStrokeColor(int color) {
        this.unfinishedStrokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets by half the stroke so the stroke, which is centred on the oval's edge, is not
        // clipped. A 200×300 view with a 16 px stroke gives the oval (8, 58, 192, 242).
        float inset = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        // Angles run clockwise from 3 o'clock, so the arc starts at 135 (lower left) and ends at
        // 405, which is 45 (lower right), leaving the gap at the bottom.
        float start = 270f - ARC_ANGLE / 2;
        arcPaint.setColor(unfinishedStrokeColor);
        canvas.drawArc(oval, start, ARC_ANGLE, false, arcPaint);
        arcPaint.setColor(finishedStrokeColor);
        // The sweep scales with progress; 40 percent sweeps 108 degrees.
        canvas.drawArc(oval, start, ARC_ANGLE * progress / 100f, false, arcPaint);
        textPaint.setColor(finishedStrokeColor);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs sit vertically centred on the oval.
        float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        // The label is rounded, so a progress of 42.5 shows as "43%".
        canvas.drawText(Math.round(progress) + "%", oval.centerX(), baseline, textPaint);
    }
}
