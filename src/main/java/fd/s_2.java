package fd;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import ed.c_2;

/**
 * Map building from pairs.
 */
public final class s_2 {
    private s_2() {
    }

    /**
     * A map of each pair's first value to its second, in iteration order; a later pair replaces an
     * earlier one of the same first value. No pairs give the shared empty map.
     */
    public static Map y0(Iterable pairs) {
        LinkedHashMap result = new LinkedHashMap();
        Iterator iterator = pairs.iterator();
        while (iterator.hasNext()) {
            c_2 pair = (c_2) iterator.next();
            result.put(pair.c, pair.d);
        }
        return result.isEmpty() ? q_2.c : result;
    }
}
