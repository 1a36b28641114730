package listener;

/**
 * Marks a duplicate-list row of one file whose checkbox changes its group's state.
 */
public interface ChildCheckListener {
}
