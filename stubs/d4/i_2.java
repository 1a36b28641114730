// Stand-in for the LRU cache of the Glide library (obfuscated d4.i_2).
package d4;

import java.util.LinkedHashMap;
import java.util.Map;

public class i_2 {
    private final LinkedHashMap<Object, Object> map;

    /**
     * Caps the entry count; Glide's cache caps the summed item sizes instead.
     */
    public i_2(final long maxSize) {
        this.map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > maxSize;
            }
        };
    }

    public Object a(Object key) {
        return map.get(key);
    }

    public void d(Object key, Object value) {
        map.put(key, value);
    }
}
