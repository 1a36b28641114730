package collect;

import java.util.LinkedHashMap;
import java.util.Map;

import core.DatedEntry;

/**
 * Builds a map from key/value entries, in their order; a later entry wins over an earlier one
 * with the same key.
 */
public final class MapBuilder {
    private MapBuilder() {
    }

    public static Map toMap(DatedEntry[] entries) {
        LinkedHashMap map = new LinkedHashMap(Math.max(16, entries.length * 2));
        for (DatedEntry entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }
}
