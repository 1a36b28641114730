// Stand-in for the Google Analytics measurement internals (obfuscated name), which cannot be had here: a grouped map of bitmaps by key.
package com.google.android.gms.internal.measurement;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

public final class o3_2 {
    private final LinkedHashMap<Object, ArrayDeque<Object>> groups = new LinkedHashMap<>();

    public o3_2(int kind) {
    }

    public Object l(Object key) {
        ArrayDeque<Object> values = groups.get(key);
        return values == null ? null : values.pollLast();
    }

    public void v(Object key, Object value) {
        ArrayDeque<Object> values = groups.get(key);
        if (values == null) {
            values = new ArrayDeque<>();
            groups.put(key, values);
        }
        values.addLast(value);
    }

    public Object w() {
        for (ArrayDeque<Object> values : groups.values()) {
            Object value = values.pollFirst();
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return groups.toString();
    }
}
