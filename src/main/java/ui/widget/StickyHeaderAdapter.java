package ui.widget;

/**
 * An adapter whose rows include section headers that a sticky header can show.
 */
public interface StickyHeaderAdapter {
    boolean isHeader(int position);
}
