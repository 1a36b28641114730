package repeat;

/**
 * Holds the duplicate-file card a deletion belongs to.
 */
public final class RepeatFileHost {
    public final Object floatingView;

    public RepeatFileHost(Object floatingView) {
        this.floatingView = floatingView;
    }
}
