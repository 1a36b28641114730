/*
 * Natural-order comparator kept as one shared instance. Both arguments are cast to Comparable, so
 * incomparable objects throw ClassCastException, and reversed() returns the shared descending
 * instance.
 */
package util.sort;

import app.util3.f_2;

import java.util.Comparator;

public final class AscendingComparator implements java.util.Comparator {
    public static final AscendingComparator ASCENDING = new AscendingComparator();

    @Override
    public final int compare(Object one, Object two) {
        Comparable a = (Comparable) one;
        Comparable b = (Comparable) two;
        f_2.i(a, "a");
        f_2.i(b, "b");
        return a.compareTo(b);
    }

    @Override
    public final Comparator reversed() {
        return DescendingComparator.DESCENDING;
    }

}
