package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id among the children (at any depth) of a view, not the view itself; null when
 * there is none. Used to bind a layout's views.
 */
public final class ChildViews {
    private ChildViews() {
    }

    public static View findChildView(int id, View root) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }
}
