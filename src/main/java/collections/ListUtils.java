package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * List and set conversions.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** The elements as a read-only list, in iteration order. */
    public static List toList(Iterable elements) {
        return CollectionsKt.toList(elements);
    }

    /** The first element; throws NoSuchElementException when the list is empty. */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    /** A new mutable list with the elements of the collection. */
    public static List copyToList(Collection elements) {
        return new ArrayList(elements);
    }

    /** The distinct elements, in iteration order. */
    public static Set toSet(Iterable elements) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object element : elements) {
            set.add(element);
        }
        return set;
    }

    /** A new mutable list with the elements of the collection. */
    public static List toMutableList(Collection elements) {
        return new ArrayList(elements);
    }
}
