/*
 * An image view that measures itself square, taking its height from whatever width the normal
 * measure pass produced.
 */
package com.velvonor.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // The normal measure pass runs first so that the width already respects the parent's
        // constraints before it is copied to the height.
        super.onMeasure(i, i2);
        // The height always follows the measured width.
        int measuredWidth = getMeasuredWidth();
        setMeasuredDimension(measuredWidth, measuredWidth);
    }
}
