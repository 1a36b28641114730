package app.cleaner.misc;

/**
 * The state of a data store before its data is first read.
 */
public final class InitialStoreState extends StoreState {
    public static final InitialStoreState INSTANCE = new InitialStoreState();

    private InitialStoreState() {
    }
}
