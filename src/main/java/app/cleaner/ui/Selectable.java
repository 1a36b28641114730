/*
 * Check state of a list item; CheckableViewHolder flips it on a tap and reads it back for the
 * checkbox.
 */
package app.cleaner.ui;

public interface Selectable {
    boolean isChecked();
    void setChecked(boolean checked);
}
