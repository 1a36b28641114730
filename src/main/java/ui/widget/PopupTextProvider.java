package ui.widget;

/**
 * Gives the text the fast-scroll popup shows for a list position.
 */
public interface PopupTextProvider {
    String getPopupText(int position);
}
