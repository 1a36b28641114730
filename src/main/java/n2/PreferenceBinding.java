package n2;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of one whitelist row: the app's icon and name and its checkbox. kind tells which
 * list the row belongs to.
 */
public final class PreferenceBinding {
    public final ConstraintLayout rootView;
    public final CheckBox checkbox;
    public final ImageView icon;
    public final TextView title;
    public final int kind;

    public PreferenceBinding(ConstraintLayout rootView, CheckBox checkbox, ImageView icon, TextView title, int kind) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.icon = icon;
        this.title = title;
        this.kind = kind;
    }

    public ConstraintLayout root() {
        return rootView;
    }
}
