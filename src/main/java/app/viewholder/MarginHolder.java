/*
 * Holds a FrameLayout row and can set equal top and bottom margins on it; the root view must be a
 * FrameLayout, or construction fails with a ClassCastException.
 */
package app.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.l1_2;

public final class MarginHolder extends l1_2 {
    public final FrameLayout container;

    public MarginHolder(View view) {
        super(view);
        this.container = (FrameLayout) view;
    }

    public final void setVerticalMargin(int margin) {
        ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
        // If the params are not MarginLayoutParams, or are null because none were set yet, the
        // call does nothing.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.topMargin = margin;
            marginLayoutParams.bottomMargin = margin;
            // Setting the params again requests a new layout; changing the margin fields alone
            // would not.
            this.container.setLayoutParams(marginLayoutParams);
        }
    }
}
