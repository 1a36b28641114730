package datastore;

/**
 * A set of stored preference values, each under its key.
 */
public abstract class Preferences {
    protected Preferences() {
    }
}
