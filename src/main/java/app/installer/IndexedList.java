/*
 * Holds a group id with its own list of the given values' elements; later changes to values do not
 * reach items.
 */
package app.installer;

import java.util.ArrayList;
import java.util.List;

public final class IndexedList {
    public final int groupId;
    public final ArrayList items = new ArrayList();

    public IndexedList(int groupId, List values) {
        this.groupId = groupId;
        items.addAll(values);
    }
}
