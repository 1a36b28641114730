package fd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Collection helpers emitted by the Kotlin compiler.
 */
public final class n_2 {
    private n_2() {
    }

    /** The first element; fails on an empty list. */
    public static Object K0(List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** A new list with the elements. */
    public static List T0(Iterable elements) {
        ArrayList copy = new ArrayList();
        for (Object element : elements) {
            copy.add(element);
        }
        return copy;
    }

    /** A read-only list with the elements. */
    public static List U0(Iterable elements) {
        return Collections.unmodifiableList(T0(elements));
    }

    /** Adds the elements to the destination and returns it. */
    public static Collection P0(Iterable elements, Collection destination) {
        for (Object element : elements) {
            destination.add(element);
        }
        return destination;
    }

    /** A new list of the elements in the comparator's order. */
    public static List Q0(Comparator comparator, Iterable elements) {
        List sorted = T0(elements);
        Collections.sort(sorted, comparator);
        return sorted;
    }

    /** A set of the elements in their order. */
    public static Set W0(Iterable elements) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object element : elements) {
            set.add(element);
        }
        return set;
    }

    /** The elements as text: prefix, each element (through transform when given), separators, postfix. */
    public static String O0(Iterable elements, String separator, String prefix, String postfix, Object transform) {
        StringBuilder builder = new StringBuilder(prefix);
        Iterator iterator = elements.iterator();
        boolean first = true;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (!first) {
                builder.append(separator);
            }
            first = false;
            builder.append(transform instanceof Function1 ? ((Function1) transform).invoke(element) : element);
        }
        return builder.append(postfix).toString();
    }
}
