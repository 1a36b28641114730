package fd;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a list in place with a comparator (stable).
 */
public final class k_2 {
    private k_2() {
    }

    public static void H0(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
