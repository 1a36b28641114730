/*
 * Adds nothing to BaseAdapter; CheckableViewHolder treats its items as Selectable.
 */
package app.cleaner.ui;

public abstract class CheckableAdapter extends BaseAdapter {

}
