/*
 * Builds a horizontal row in code, a 24dp icon and then a title that fills the rest, and fills
 * both from the layout's src and text attributes. A missing icon hides the image view, so only the
 * title shows.
 */
package com.velvonor.cleaner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the home drawer and the about page: an icon and a title, taken from the layout's
 * android:src and android:text.
 */
public class DrawerItemView extends LinearLayout {
    /** android.R.attr.src and android.R.attr.text, in ascending order as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public final ImageView iconView;
    public final TextView textView;

    public DrawerItemView(Context context) {
        this(context, null);
    }

    public DrawerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setFocusable(true);
        // 16dp at the sides and 12dp above and below; padding is reused below as the gap between
        // icon and title.
        int padding = dp(16);
        setPadding(padding, dp(12), padding, dp(12));
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(dp(24), dp(24)));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 gives the title all the width left after the icon and its margin.
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.setMarginStart(padding);
        addView(textView, textParams);
        // With attrs null, as from the one-argument constructor, no attribute is set, so the icon
        // is hidden and the title stays empty.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable icon = a.getDrawable(0);
        if (icon != null) {
            iconView.setImageDrawable(icon);
        } else {
            iconView.setVisibility(GONE);
        }
        textView.setText(a.getText(1));
        // The TypedArray goes back to the shared pool and must not be read after this.
        a.recycle();
    }

    public TextView getTitle() {
        return textView;
    }

    private int dp(int value) {
        // Converts dp to pixels, rounded: 16dp at density 2.75 is 44px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
