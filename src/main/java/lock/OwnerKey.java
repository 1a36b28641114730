package lock;

/**
 * A named marker object, compared by identity; for example the "no owner" value of a lock.
 */
public final class OwnerKey {
    public final String symbol;

    public OwnerKey(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
