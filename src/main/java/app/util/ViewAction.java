package app.util;

/** An action on a view, run while the view is still attached. */
public interface ViewAction {
    void perform();
}
