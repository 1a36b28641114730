// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a set filtered by a predicate.
package com.google.android.gms.internal.ads;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class wy0 extends AbstractSet {
    public final Set c;
    public final ew0 d;

    public wy0(Set unfiltered, ew0 predicate) {
        this.c = unfiltered;
        this.d = predicate;
    }

    @Override
    public Iterator iterator() {
        List kept = new ArrayList();
        for (Object element : c) {
            if (d.a(element)) {
                kept.add(element);
            }
        }
        return kept.iterator();
    }

    @Override
    public int size() {
        int count = 0;
        for (Object element : c) {
            if (d.a(element)) {
                count++;
            }
        }
        return count;
    }
}
