package fd;

import java.util.Collection;

/**
 * The size of an iterable when it is a collection, else the given default (used to size new
 * lists).
 */
public final class j_2 {
    private j_2() {
    }

    public static int G0(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
