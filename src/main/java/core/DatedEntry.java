package core;

/**
 * A key and its value (a pair).
 */
public final class DatedEntry extends ed.c_2 {
    public final String key;
    public final Object value;

    public DatedEntry(String key, Object value) {
        super(key, value);
        this.key = key;
        this.value = value;
    }
}
