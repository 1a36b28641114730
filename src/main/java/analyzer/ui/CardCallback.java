package analyzer.ui;

/**
 * Close callback of an analyzer card.
 */
public interface CardCallback extends CloseListener {
}
