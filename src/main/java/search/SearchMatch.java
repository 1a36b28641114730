package search;

/**
 * One app-manager search hit: the matched range [start, start + length) in the label (kind 1) or
 * in the package name (kind 2), and the app it belongs to.
 */
public final class SearchMatch {
    public final int start;
    public final int length;
    public final int kind;
    public final Object item;

    public SearchMatch(int start, int length, int kind, Object item) {
        this.start = start;
        this.length = length;
        this.kind = kind;
        this.item = item;
    }
}
