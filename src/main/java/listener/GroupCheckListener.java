package listener;

/**
 * Marks a duplicate-list group row whose checkbox checks all its files.
 */
public interface GroupCheckListener {
    int DEFAULT_TYPE = 0;
}
