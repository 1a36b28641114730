/*
 * Inflates the colour dialog's layout with no parent and passes the root and its three children to
 * the private constructor, so the only way to get a binding is inflate().
 */
package com.velvonor.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.view.LineColorPicker;

/**
 * The views of layout_color_preference: the colour dialog's title and its two pickers.
 */
public final class LayoutColorPreferenceBinding {
    public final LinearLayout root;
    public final TextView title;
    public final LineColorPicker colorPicker;
    public final LineColorPicker shadePicker;

    private LayoutColorPreferenceBinding(LinearLayout root, TextView title, LineColorPicker colorPicker,
                                         LineColorPicker shadePicker) {
        this.root = root;
        this.title = title;
        this.colorPicker = colorPicker;
        this.shadePicker = shadePicker;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutColorPreferenceBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes take effect only when some container
        // adds the view, for example when it is set as a dialog's content.
        View view = inflater.inflate(R.layout.layout_color_preference, null, false);
        // The casts expect a LinearLayout root and ids of the named types. A missing id leaves its
        // field null, and a view of the wrong type throws ClassCastException.
        return new LayoutColorPreferenceBinding((LinearLayout) view,
                (TextView) view.findViewById(R.id.title),
                (LineColorPicker) view.findViewById(R.id.color_picker),
                (LineColorPicker) view.findViewById(R.id.shade_picker));
    }
}
