package ordering;

/**
 * Maps a stored sort type to the step applied after the A-to-Z sort: 1 (A to Z) keeps the order,
 * 2 (Z to A) reverses it, 3 sorts by size ascending, 4 by size descending.
 */
public final class SortModes {
    public static final int KEEP = 0;
    public static final int REVERSE = 1;
    public static final int SIZE_ASCENDING = 2;
    public static final int SIZE_DESCENDING = 3;

    private SortModes() {
    }

    public static int fromCode(int code) {
        switch (code) {
            case 2:
                return REVERSE;
            case 3:
                return SIZE_ASCENDING;
            case 4:
                return SIZE_DESCENDING;
            default:
                return KEEP;
        }
    }
}
