/*
 * A plain LinearLayout with one helper, setTintedIcon, which puts a 16dp square swatch of the
 * given color at the start of a TextView; the widgets guide uses these swatches as a color legend.
 */
package com.velvonor.cleaner.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;

public final class WidgetOverviewGuideContainer extends LinearLayout {

    public WidgetOverviewGuideContainer(final Context context, final AttributeSet trn) {
        super(context, trn, 0);
    }

    public final void setTintedIcon(TextView textView, int color) {
        Resources resources = getResources();
        int dpToPxWithResources = AppUtils.dpToPxWithResources(resources, 16.0f);
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setTint(color);
        // About 20% opacity
        shapeDrawable.setAlpha(51);
        shapeDrawable.setIntrinsicWidth(dpToPxWithResources);
        shapeDrawable.setIntrinsicHeight(dpToPxWithResources);
        // Start is the left side in left-to-right text and the right side in right-to-left.
        // Passing null for the other three sides clears any drawables already there, and the
        // intrinsic bounds make the swatch 16dp square.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(shapeDrawable, null, null, null);
    }

}
