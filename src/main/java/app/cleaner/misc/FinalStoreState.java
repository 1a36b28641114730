package app.cleaner.misc;

/**
 * The state of a data store that is closed; finalException tells why.
 */
public final class FinalStoreState extends StoreState {
    public final Throwable finalException;

    public FinalStoreState(Throwable finalException) {
        this.finalException = finalException;
    }
}
