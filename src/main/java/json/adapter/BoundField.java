/*
 * Binds one field of a class for reflective reading. It holds the field's JSON name, its read and
 * write flags, the Field itself, the adapter for its type and the registry it came from.
 * ReflectiveAdapter looks a BoundField up by JSON name and calls read. read pulls one value
 * through typeAdapter and assigns it to the target object.
 */
package json.adapter;

import com.google.gson.stream.JsonReader;

import java.lang.reflect.Field;

import json.AdapterRegistry;
import json.FieldAccessException;
import json.ValueAdapter;

import util.typetoken.TypeToken;

/**
 * One field of a reflectively read class, under one JSON name.
 */
public final class BoundField {
    public final String name;
    public final boolean serialized;
    public final boolean deserialized;
    public final Field field;
    public final boolean jsonAdapterPresent;
    public final ValueAdapter typeAdapter;
    public final AdapterRegistry context;
    public final TypeToken fieldType;
    public final boolean isPrimitive;

    public BoundField(String name, boolean serialized, boolean deserialized, Field field, boolean jsonAdapterPresent,
                      ValueAdapter typeAdapter, AdapterRegistry context, TypeToken fieldType, boolean isPrimitive) {
        this.name = name;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.field = field;
        this.jsonAdapterPresent = jsonAdapterPresent;
        this.typeAdapter = typeAdapter;
        this.context = context;
        this.fieldType = fieldType;
        this.isPrimitive = isPrimitive;
    }

    /**
     * Reads the value and stores it in the field; a null is not stored into a primitive field.
     */
    public final void read(JsonReader reader, Object target) {
        // The adapter always consumes the value, even when it is then dropped, so the reader stays
        // positioned at the next name.
        Object value = typeAdapter.read(reader);
        if (value == null && isPrimitive) {
            return;
        }
        try {
            // Field.set throws IllegalArgumentException for a value of the wrong type; only
            // IllegalAccessException is wrapped here.
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new FieldAccessException("Cannot set field " + field.getName(), e);
        }
    }
}
