/*
 * Orders RequiredPermissionItem entries by name, ignoring case; a null name sorts as the empty
 * string, ahead of any other name.
 */
package comparators;

import java.util.Comparator;

import appinfo.RequiredPermissionItem;

/**
 * Orders requested permissions by name, ignoring case (kind 13).
 */
public final class NameComparator implements Comparator<Object> {
    /**
     * Stored but never read by compare.
     */
    public final int kind;

    public NameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Any object that is not a RequiredPermissionItem throws ClassCastException here; "camera"
        // and "CAMERA" compare equal.
        String first = ((RequiredPermissionItem) a).name;
        String second = ((RequiredPermissionItem) b).name;
        return String.CASE_INSENSITIVE_ORDER.compare(first == null ? "" : first, second == null ? "" : second);
    }
}
