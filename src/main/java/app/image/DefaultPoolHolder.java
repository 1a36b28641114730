/*
 * Shared MultiTypeImageHandler of type 0, built through the default constructor branch, which
 * fills first.
 */
package app.image;

public abstract class DefaultPoolHolder {
    public static final MultiTypeImageHandler DEFAULT_POOL;

    static {
        MultiTypeImageHandler poll = new MultiTypeImageHandler(null);
        DEFAULT_POOL = poll;
    }
}
