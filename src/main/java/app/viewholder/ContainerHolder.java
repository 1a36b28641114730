/*
 * Holds a row whose root view must itself be a FrameLayout; any other view fails the cast with a
 * ClassCastException at construction.
 */
package app.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.l1_2;

public final class ContainerHolder extends l1_2 {
    public final FrameLayout container;

    public ContainerHolder(View view) {
        super(view);
        this.container = (FrameLayout) view;
    }
}
