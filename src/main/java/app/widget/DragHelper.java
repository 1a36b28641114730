package app.widget;

/**
 * The drag helper of a bottom sheet: one step of its settle animation.
 */
public interface DragHelper {
    /** Moves the settling view one step; true while it has not come to rest. */
    boolean continueSettling();
}
