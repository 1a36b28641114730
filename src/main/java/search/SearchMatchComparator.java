/*
 * Gives the order of search hits for sorting, comparing kind, then start, then the apps' labels.
 */
package search;

import java.util.Comparator;

import app.packages.AppInfo;

/**
 * Orders search hits: label hits before package-name hits, then earlier matches first, then by
 * label, ignoring case.
 */
public final class SearchMatchComparator implements Comparator<Object> {
    /**
     * Holds no state, so one shared instance serves every sort.
     */
    public static final SearchMatchComparator INSTANCE = new SearchMatchComparator();

    @Override
    public int compare(Object a, Object b) {
        // Both arguments must be SearchMatch objects whose item is an AppInfo, or the casts throw.
        SearchMatch first = (SearchMatch) a;
        SearchMatch second = (SearchMatch) b;
        if (first.kind != second.kind) {
            return Integer.compare(first.kind, second.kind);
        }
        if (first.start != second.start) {
            return Integer.compare(first.start, second.start);
        }
        String firstLabel = ((AppInfo) first.item).label;
        String secondLabel = ((AppInfo) second.item).label;
        // A null label sorts before any text, and two nulls are equal.
        if (firstLabel == null || secondLabel == null) {
            return firstLabel == null ? (secondLabel == null ? 0 : -1) : 1;
        }
        return firstLabel.compareToIgnoreCase(secondLabel);
    }
}
