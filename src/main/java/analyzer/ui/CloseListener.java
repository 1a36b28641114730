package analyzer.ui;

/**
 * Asked by an analyzer card to close it when the result has nothing for it.
 */
public interface CloseListener {
    void call();
}
