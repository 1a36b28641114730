/*
 * Draws a page indicator for a ViewPager2: a rounded bar with one dot per page, where the current
 * page's dot is white and the rest are gray. Its size comes entirely from the page count. It
 * tracks page changes through pageChangeCallback, registered in setupWithViewPager and
 * onAttachedToWindow and removed in onDetachedFromWindow. Nothing is drawn or sized until a pager
 * has been set.
 */
package com.velvonor.cleaner.biz.notification_hide.statistics.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.c_2;
import androidx.viewpager2.widget.ViewPager2;

import app.util.AppUtils;

import com.velvonor.cleaner.storage.CleanerPref;

import ui.indicator.IndicatorFadeRunnable;

import java.util.List;

public final class ViewPagerIndicator extends View {
    public static final int defaultPosition = 0;

    public final int dotRadius;

    public final int dotSize;

    public final Paint paint;

    public final IndicatorFadeRunnable fadeInRunnable = new IndicatorFadeRunnable(this, 0);

    public final IndicatorFadeRunnable fadeOutRunnable = new IndicatorFadeRunnable(this, 1);

    public final c_2 pageChangeCallback = new c_2(this, 2);

    public ViewPager2 viewPager;

    public ViewPagerIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Resources resources = getResources();
        // The radius is 3dp and each dot's cell is four radii wide (12dp). At density 2 that gives
        // a radius of 6px and a cell of 24px.
        int dpToPxWithResources = AppUtils.dpToPxWithResources(resources, 3.0f);
        this.dotRadius = dpToPxWithResources;
        this.dotSize = dpToPxWithResources * 4;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the round edges.
        Paint paint = new Paint(1);
        this.paint = paint;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            // Removing first keeps a single registration when setupWithViewPager already added the
            // callback or the view is attached again.
            viewPager2.unregisterOnPageChangeCallback(this.pageChangeCallback);
            viewPager2.registerOnPageChangeCallback(this.pageChangeCallback);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            viewPager2.unregisterOnPageChangeCallback(this.pageChangeCallback);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ViewPager2 currentPager = this.viewPager;
        RecyclerView.Adapter adapter = currentPager != null ? currentPager.getAdapter() : null;
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // With zero or one page nothing is drawn, although onMeasure still reserves space for one
        // page.
        if (itemCount >= 2) {
            Paint paint = this.paint;
            paint.setStyle(Paint.Style.FILL);
            CleanerPref cleanerPref = CleanerPref.INSTANCE;
            paint.setColor(com.bumptech.glide.c_2.w(0.8f, cleanerPref.getColorPrimary()));
            if (canvas != null) {
                // A corner radius of half the height makes both ends fully round.
                canvas.drawRoundRect(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight(), ((float) getMeasuredHeight()) / 2.0f, ((float) getMeasuredHeight()) / 2.0f, paint);
            }
            int i2 = this.dotSize;
            float f6 = ((float) i2) / 2.0f;
            for (int i6 = 0; i6 < itemCount; i6++) {
                ViewPager2 viewPager2 = this.viewPager;
                // -1 is opaque white (0xFFFFFFFF), and other pages use light gray 180,180,180.
                paint.setColor(viewPager2.getCurrentItem() == i6 ? -1 : Color.argb(255, 180, 180, 180));
                // Each dot is centred in its cell at dotSize·i + dotSize/2. With a 24px cell, page
                // 2 is centred at x = 60 and y = 12.
                float f10 = ((float) (i2 * i6)) + (((float) i2) / 2.0f);
                if (canvas != null) {
                    canvas.drawCircle(f10, f6, (float) this.dotRadius, paint);
                }
            }
        }
    }

    @Override
    public final void onMeasure(int i2, int i6) {
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        RecyclerView.Adapter adapter = viewPager2.getAdapter();
        setMeasuredDimension((adapter != null ? adapter.getItemCount() : 0) * this.dotSize, this.dotSize);
    }

    public final void setupWithViewPager(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
        viewPager2.registerOnPageChangeCallback(this.pageChangeCallback);
    }
}
