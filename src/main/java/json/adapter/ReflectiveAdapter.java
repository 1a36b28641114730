/*
 * Turns a JSON object into a new instance. The Factory makes the object, then each name found in
 * the stream picks a BoundField from the map, and that field reads its value into the instance.
 */
package json.adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.LinkedHashMap;

import instantiator.Factory;
import json.FieldAccessException;
import json.ValueAdapter;

/**
 * Reads a JSON object into a new instance, field by field; unknown names are skipped.
 */
public final class ReflectiveAdapter extends ValueAdapter {
    public final Factory constructor;
    public final LinkedHashMap boundFields;

    public ReflectiveAdapter(Factory constructor, LinkedHashMap boundFields) {
        this.constructor = constructor;
        this.boundFields = boundFields;
    }

    @Override
    public final Object read(JsonReader reader) {
        try {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            // The instance is created before any field is read, so fields absent from the JSON
            // keep whatever value the factory gave them.
            Object instance = constructor.create();
            reader.beginObject();
            while (reader.hasNext()) {
                BoundField field = (BoundField) boundFields.get(reader.nextName());
                // Fields marked as not deserialized are treated like unknown names: their value is
                // consumed and discarded.
                if (field == null || !field.deserialized) {
                    reader.skipValue();
                } else {
                    field.read(reader, instance);
                }
            }
            reader.endObject();
            return instance;
        } catch (IOException e) {
            throw new FieldAccessException("Failed reading JSON", e);
        }
    }
}
