package analysis;

import java.util.Comparator;

import app.installer.IndexedList;
import app.installer.IndexedListHolder;

/**
 * Orders the SDK groups of the apps analysis, highest API level first: kind 0 min-SDK groups,
 * kind 1 target-SDK groups.
 */
public final class GroupComparator implements Comparator {
    public final int kind;

    public GroupComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 0) {
            return Integer.compare(((IndexedList) b).groupId, ((IndexedList) a).groupId);
        }
        return Integer.compare(((IndexedListHolder) b).groupId, ((IndexedListHolder) a).groupId);
    }
}
