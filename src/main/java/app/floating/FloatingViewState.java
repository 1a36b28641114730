package app.floating;

/**
 * Shared state object of the duplicate-file card, read through RepeatFileFloatingView.DEFAULT_STATE.
 */
public final class FloatingViewState {
}
