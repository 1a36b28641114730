/*
 * Wraps one inflated junk group row. inflate() builds the view, and the private constructor looks
 * up its five children by id, so every field refers to a view inside this binding's own root.
 */
package com.velvonor.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvonor.cleaner.R;

/**
 * The views of clean_result_group_item (a junk group row, also the list's sticky header).
 */
public final class CleanResultGroupItemBinding {
    public final FrameLayout root;
    public final CheckBox checkbox;
    public final ImageView icon;
    public final TextView title;
    public final TextView totalSize;
    public final ImageView expandArrow;

    /**
     * findViewById returns null when the layout has no view with that id, so a missing view shows
     * up as a null field here rather than as an error.
     */
    private CleanResultGroupItemBinding(FrameLayout root) {
        this.root = root;
        this.checkbox = root.findViewById(R.id.checkbox);
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.title);
        this.totalSize = root.findViewById(R.id.total_size);
        this.expandArrow = root.findViewById(R.id.expand_arrow);
    }

    public FrameLayout getRoot() {
        return root;
    }

    /** Inflates the row; with attachToParent the parent must not be null. */
    public static CleanResultGroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply; attaching is done by hand below,
        // because inflate with attach true would return the parent instead of the row.
        View view = inflater.inflate(R.layout.clean_result_group_item, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // The cast expects the layout's root element to be a FrameLayout; any other root type
        // throws ClassCastException.
        return new CleanResultGroupItemBinding((FrameLayout) view);
    }
}
