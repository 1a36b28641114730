package core;

/**
 * A key and its value (a pair).
 */
public final class DatedEntry {
    public final String key;
    public final Object value;

    public DatedEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
