package app.ui;

import android.view.View;

/**
 * The content of a dialog being built: a custom view, or else the layout (layoutId) to inflate
 * as its content.
 */
public final class AlertParams {
    public View view;
    public int layoutId;
}
