package app.floating;

import android.view.View;

/** Holds a file-analyzer floating card so a delayed task can update it. */
public final class FloatingViewHolder {
    public final View floatingView;

    public FloatingViewHolder(View floatingView) {
        this.floatingView = floatingView;
    }
}
