/*
 * Draws one filled circle centred in the padded content area, its diameter equal to the shorter
 * content side; setColor changes the shared Paint and invalidates so onDraw repaints in the new
 * colour.
 */
package com.velvonor.cleaner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle of one colour, as large as the view allows.
 */
public class CircleColorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleColorView(Context context) {
        this(context, null);
    }

    public CircleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF888888);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the smaller content side: width 100, height 60 and padding 10 on each side give 80
        // by 40 of content and a radius of 20.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Centre of the content box, shifted by the left and top padding; the example above gives
        // (50, 30).
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
