/*
 * Lets a factory's shared adapter serve a requested subtype. read delegates to the factory's
 * typeAdapter, then rejects a non-null result that is not an instance of requestedType.
 */
package json.adapter;

import com.google.gson.stream.JsonReader;

import json.ValueAdapter;

/**
 * Reads through the factory's shared adapter and checks that the value has the matched type.
 */
public final class HierarchyAdapter extends ValueAdapter {
    public final SingleTypeFactory factory;
    public final Class requestedType;

    public HierarchyAdapter(SingleTypeFactory factory, Class requestedType) {
        this.factory = factory;
        this.requestedType = requestedType;
    }

    @Override
    public final Object read(JsonReader reader) {
        Object value = factory.typeAdapter.read(reader);
        // Null passes without a check, so a JSON null is never a type error.
        if (value != null && !requestedType.isInstance(value)) {
            throw new IllegalStateException("Expected a " + requestedType.getName() + " but was "
                    + value.getClass().getName());
        }
        return value;
    }
}
