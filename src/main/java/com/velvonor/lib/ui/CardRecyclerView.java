/*
 * A RecyclerView that keeps a rounded-rectangle clip path matching its current size, rebuilt from
 * cornerRadii whenever the size changes, while its drawing calls pass straight through to
 * RecyclerView.
 */
package com.velvonor.lib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;

public final class CardRecyclerView extends RecyclerView {
    public final Path clipPath = new Path();
    public final Path outlinePath = new Path();

    /**
     * Eight values, an x and a y radius for each corner in the order Path.addRoundRect reads them;
     * a change here shows only after the next size change rebuilds clipPath.
     */
    public final float[] cornerRadii = new float[8];
    public final float[] strokeCornerRadii = new float[8];
    public final float[] shadowCornerRadii = new float[8];

    public CardRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.recyclerViewStyle);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View view, long j) {
        return super.drawChild(canvas, view, j);
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Rebuild the rounded clip path for the new size.
        Path path = this.clipPath;
        // The reset is needed because without it every resize would add another rectangle to the
        // same path.
        path.reset();
        path.addRoundRect(0.0F, 0.0F, getWidth(), getHeight(), this.cornerRadii, Path.Direction.CW);
    }
}
