/*
 * Reverse natural-order comparator kept as one shared instance. It compares b to a, so larger
 * elements sort first, and reversed() returns the shared ascending instance.
 */
package util.sort;

import app.util3.f_2;

import java.util.Comparator;

public final class DescendingComparator implements java.util.Comparator {

    public static final DescendingComparator DESCENDING = new DescendingComparator();

    @Override
    public final int compare(Object one, Object two) {
        Comparable a = (Comparable) one;
        Comparable b = (Comparable) two;
        f_2.i(a, "a");
        f_2.i(b, "b");
        return b.compareTo(a);
    }

    @Override
    public final Comparator reversed() {
        return AscendingComparator.ASCENDING;
    }
}
