// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a sorted set filtered by a predicate.
package com.google.android.gms.internal.ads;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

public final class xy0 extends wy0 implements SortedSet {
    public xy0(SortedSet unfiltered, ew0 predicate) {
        super(unfiltered, predicate);
    }

    private SortedSet sorted() {
        return new TreeSet(this);
    }

    @Override
    public Comparator comparator() {
        return ((SortedSet) c).comparator();
    }

    @Override
    public SortedSet subSet(Object from, Object to) {
        return new xy0(((SortedSet) c).subSet(from, to), d);
    }

    @Override
    public SortedSet headSet(Object to) {
        return new xy0(((SortedSet) c).headSet(to), d);
    }

    @Override
    public SortedSet tailSet(Object from) {
        return new xy0(((SortedSet) c).tailSet(from), d);
    }

    @Override
    public Object first() {
        return sorted().first();
    }

    @Override
    public Object last() {
        return sorted().last();
    }
}
