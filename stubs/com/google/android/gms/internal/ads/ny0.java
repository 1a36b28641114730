// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: an immutable list.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.Arrays;

public class ny0 extends AbstractList<Object> {
    /** The empty list. */
    public static final ny0 g = new ny0(new Object[0], 0);

    private final Object[] items;
    private final int count;

    ny0(Object[] items, int count) {
        this.items = Arrays.copyOf(items, count);
        this.count = count;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + count);
        }
        return items[index];
    }

    @Override
    public int size() {
        return count;
    }
}
