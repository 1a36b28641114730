/*
 * Builds one clickable row from the moreapps_item layout, padded 18dp at the sides and 8dp top and
 * bottom. Its icon, title and slogan come from the moreAppsItemView attributes set in the XML that
 * declares the view. The extra-text attribute is kept in a field, and clicks go to a
 * ClickDispatcher created with code 8, this view and the context.
 */
package com.velvonor.cleaner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.ThemeAttrs;
import app.jaltaria.ClickDispatcher;
import app.util.AppUtils;

import com.bumptech.glide.c_2;
import com.velvonor.cleaner.R;

public final class MoreAppsItemView extends ConstraintLayout {
    public static final int $stable;
    public final String extraText;

    static {
        $stable = 0;
    }

    public MoreAppsItemView(final Context context, final AttributeSet trn) {
        super(context, trn, 0, 0);
        final DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        final int horizontalPadding = AppUtils.dpToPx(18.0F, displayMetrics);
        final DisplayMetrics displayMetrics1 = this.getResources().getDisplayMetrics();
        final int verticalPadding = AppUtils.dpToPx(8.0F, displayMetrics1);
        this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        this.setFocusable(true);
        this.setClickable(true);
        this.setBackground(c_2.n(context));
        // Inflating with this view as parent attaches the layout's children here, and the
        // findViewById calls below depend on that.
        View.inflate(context, R.layout.moreapps_item, this);
        final ImageView iconView = (ImageView) this.findViewById(R.id.launcher_icon);
        final TextView title = (TextView) this.findViewById(R.id.launcher_title);
        final TextView slogan = (TextView) this.findViewById(R.id.launcher_slogan);
        final TypedArray styledAttributes = context.obtainStyledAttributes(trn, ThemeAttrs.moreAppsItemView);
        // Attribute indexes: 0 slogan, 1 icon, 2 title, 3 extra text
        final String string = styledAttributes.getString(3);
        // extraText is never null, because a missing attribute becomes an empty string.
        this.extraText = string == null ? "" : string;
        title.setText(styledAttributes.getString(2));
        slogan.setText(styledAttributes.getString(0));
        iconView.setImageDrawable(styledAttributes.getDrawable(1));
        // recycle comes after the last read, since a recycled TypedArray must not be used again.
        styledAttributes.recycle();
        this.setOnClickListener(new ClickDispatcher(8, this, context));
    }
}
