package prefbinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a boost-result "close app" row: its root, close button, app icon and app name;
 * kind names the layout.
 */
public final class PreferenceBinding {
    public final ConstraintLayout root;
    public final Button btnClose;
    public final ImageView icon;
    public final TextView title;
    public final int kind;

    public PreferenceBinding(ConstraintLayout root, Button btnClose, ImageView icon, TextView title, int kind) {
        this.root = root;
        this.btnClose = btnClose;
        this.icon = icon;
        this.title = title;
        this.kind = kind;
    }

    public final ConstraintLayout getRoot() {
        return root;
    }
}
