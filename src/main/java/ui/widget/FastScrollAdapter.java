package ui.widget;

/**
 * A list adapter that names the index section of a position, for the fast-scroll popup.
 */
public interface FastScrollAdapter {
    String getSectionText(int position);
}
