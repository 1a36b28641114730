/*
 * A ScrollView that paints a band of the preference primary colour, fading downward, behind its
 * content at the top of the visible area. The constructor sets the band height and the first
 * shader, draw paints the band before the children, and onScrollChanged rebuilds the shader so it
 * stays aligned with the current scroll offset.
 */
package com.velvonor.cleaner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ScrollView;

import com.velvonor.cleaner.storage.CleanerPref;

import nb.ColorUtils;
import nb.DimensionUtils;

import tb.ViewUtils;

public final class SettingsPageScrollView extends ScrollView {
    public final int shadowHeight;
    public Paint shadowPaint;

    public SettingsPageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.shadowHeight = DimensionUtils.dpToPx(280.0f, displayMetrics);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setShader(createGradient());

        this.shadowPaint = paint;
        ViewUtils.setScrollEdgeColor(this, CleanerPref.INSTANCE.getColorPrimary());
    }

    // Fades from the primary colour at the top of the visible area to transparent.
    public final LinearGradient createGradient() {
        // Coordinates use getScrollY because the canvas is in content space. The end colour 0 is
        // fully transparent.
        return new LinearGradient(0.0f, (float) getScrollY(), 0.0f, ((float) getScrollY()) + ((float) this.shadowHeight), ColorUtils.applyAlpha(0.8f, CleanerPref.INSTANCE.getColorPrimary()), 0, Shader.TileMode.CLAMP);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Painted before super.draw so the scrolled content appears on top of the band.
        canvas.drawRect(0.0f, (float) getScrollY(), (float) getWidth(), (float) (getScrollY() + this.shadowHeight), this.shadowPaint);
        super.draw(canvas);
    }

    @Override
    public final void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        // The gradient fixes its y range when created, so without rebuilding here the rectangle
        // would follow the scroll while the gradient stayed behind.
        this.shadowPaint.setShader(createGradient());
    }
}
