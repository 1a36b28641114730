/*
 * Reads a value by passing the JsonReader straight to the delegate adapter given at construction
 * and returning its result unchanged.
 */
package json.adapter;

import java.lang.reflect.Type;

import json.AdapterRegistry;
import json.ValueAdapter;

import com.google.gson.stream.JsonReader;

public final class DelegatingTypeAdapter extends ValueAdapter {
    public final ValueAdapter delegate;

    public DelegatingTypeAdapter(AdapterRegistry context, ValueAdapter delegate, Type type) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader reader) {
        return delegate.read(reader);
    }
}
