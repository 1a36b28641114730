/*
 * Holds preference values in a map keyed by PreferenceKey, with an atomic frozen flag that blocks
 * writes once set; reads are allowed whatever the flag says. Set values are stored as unmodifiable
 * sets. Equality, hashing and text form all come from the map alone.
 */
package datastore;

import e1.ColumnSpec;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePreferences extends Preferences {
    public final Map<PreferenceKey<?>, Object> map;
    public final AtomicBoolean frozen;

    /**
     * The given map is kept by reference, not copied here, so changes made through either
     * reference are seen by both.
     */
    public MutablePreferences(Map<PreferenceKey<?>, Object> preferencesMap, boolean frozen) {
        super();
        i8.f_2.i(preferencesMap, "preferencesMap");
        this.map = preferencesMap;
        this.frozen = new AtomicBoolean(frozen);
    }

    public MutablePreferences(boolean frozen) {
        // LinkedHashMap keeps insertion order, which the entries then follow in toString.
        this(new LinkedHashMap<>(), frozen);
    }

    public final void checkMutable() {
        if (frozen.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.".toString());
        }
    }

    public final <T> T getPreference(PreferenceKey<T> key) {
        i8.f_2.i(key, "key");
        // Unchecked cast: a value is returned as the key's type, and an absent key gives null.
        return (T) map.get(key);
    }

    public final <T> void setPreference(PreferenceKey<T> key, T value) {
        i8.f_2.i(key, "key");
        checkMutable();
        // Null removes the key instead of storing null, so getPreference returns null in both
        // cases.
        if (value == null) {
            checkMutable();
            map.remove(key);
        } else if (value instanceof Set) {
            // A Set value is stored as an unmodifiable set, so code that reads it back cannot
            // change the stored entry through it.
            Set set = Collections.unmodifiableSet(fd.n_2.W0((Iterable) value));
            i8.f_2.h(set, "unmodifiableSet(value.toSet())");
            map.put(key, set);
        } else {
            map.put(key, value);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another MutablePreferences with an equal map is equal; the frozen flag plays no
        // part.
        if (obj instanceof MutablePreferences) {
            Map<PreferenceKey<?>, Object> map2 = ((MutablePreferences) obj).map;
            return i8.f_2.b(this.map, map2);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        // Entries are joined with a comma and a newline between braces that sit on their own
        // lines, in map order.
        return fd.n_2.O0((Iterable) map.entrySet(), ",\n", "{\n", "\n}", ColumnSpec.ENTRY_FORMATTER);
    }
}
