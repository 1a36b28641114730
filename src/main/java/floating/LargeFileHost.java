package floating;

/**
 * Holds the large-file card a deletion belongs to.
 */
public final class LargeFileHost {
    public final Object floatingView;

    public LargeFileHost(Object floatingView) {
        this.floatingView = floatingView;
    }
}
