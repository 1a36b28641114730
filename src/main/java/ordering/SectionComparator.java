/*
 * Puts each section name in a rank group, compares the groups first, and only within the same
 * group compares names.
 */
package ordering;

import java.util.Comparator;

/**
 * Orders index sections: letter sections first, alphabetically, then "#" (digits), then any other
 * section.
 */
public final class SectionComparator implements Comparator<String> {

    @Override
    public int compare(String a, String b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        // Within a group, names compare ignoring case: "b" and "A" give "A" first.
        return a.compareToIgnoreCase(b);
    }

    private static int rank(String section) {
        // An empty name ranks with the other sections, and this check avoids codePointAt failing
        // on it.
        if (section.isEmpty()) {
            return 2;
        }
        if (Character.isLetter(section.codePointAt(0))) {
            return 0;
        }
        return "#".equals(section) ? 1 : 2;
    }
}
