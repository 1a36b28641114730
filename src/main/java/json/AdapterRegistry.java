/*
 * Looks up a value adapter for a type token, first in a cache keyed on the token's type and then
 * through the factories. Whatever is found is cached. A type that no factory accepts raises
 * IllegalArgumentException.
 */
package json;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import util.typetoken.TypeToken;

/**
 * Finds the adapter for a type by asking each factory in order; the first answer is kept.
 */
public class AdapterRegistry {
    public final List factories;
    private final ConcurrentHashMap cache = new ConcurrentHashMap();

    public AdapterRegistry(List factories) {
        // The list is copied, so later changes to the caller's list do not change the lookup
        // order.
        this.factories = new ArrayList(factories);
    }

    public ValueAdapter getAdapter(TypeToken type) {
        ValueAdapter cached = (ValueAdapter) cache.get(type.type);
        if (cached != null) {
            return cached;
        }
        for (Object factory : factories) {
            ValueAdapter adapter = ((TypeAdapterFactory) factory).create(this, type);
            if (adapter != null) {
                cache.put(type.type, adapter);
                return adapter;
            }
        }
        throw new IllegalArgumentException("JSON cannot handle " + type.type);
    }
}
