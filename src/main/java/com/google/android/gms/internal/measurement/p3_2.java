package com.google.android.gms.internal.measurement;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;

/**
 * A screen's action bar under the short names the screens call.
 */
public final class p3_2 {
    public final ActionBar actionBar;

    public p3_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the bar's background. */
    public final void l(Drawable background) {
        actionBar.setBackgroundDrawable(background);
    }

    /** Shows the up (back) arrow. */
    public final void n(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Sets the bar's elevation in pixels. */
    public final void o(float elevation) {
        actionBar.setElevation(elevation);
    }
}
