/*
 * Builds a table from names to constants for an enum type once, when the adapter is created. It
 * returns an adapter that looks each JSON string up in that table. The kind field is stored, but
 * create never reads it.
 */
package json.adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.AccessController;
import java.util.HashMap;

import json.AdapterRegistry;
import json.FieldAccessException;
import json.TypeAdapterFactory;
import json.ValueAdapter;
import json.annotations.FieldName;

import util.typetoken.TypeToken;

/**
 * Makes adapters for enum types: a constant is read by its JSON name (its FieldName value or
 * alternates, else its Java name). Kind 2 is the only kind in use.
 */
public final class EnumTypeFactory implements TypeAdapterFactory {
    public final int kind;

    public EnumTypeFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ValueAdapter create(AdapterRegistry gson, TypeToken type) {
        Class raw = type.rawType;
        // Types outside the Enum hierarchy are rejected, and so is java.lang.Enum itself.
        if (!Enum.class.isAssignableFrom(raw) || raw == Enum.class) {
            return null;
        }
        // A constant with its own body is an anonymous subclass whose isEnum is false. Moving to
        // its superclass reaches the declaring enum, whose constants are then listed.
        if (!raw.isEnum()) {
            raw = raw.getSuperclass();
        }
        final HashMap constants = new HashMap();
        Field[] fields = (Field[]) AccessController.doPrivileged(new EnumFieldsAction(raw));
        for (Field field : fields) {
            Object constant;
            try {
                constant = field.get(null);
            } catch (IllegalAccessException e) {
                throw new FieldAccessException("Cannot read enum constant " + field.getName(), e);
            }
            FieldName annotation = field.getAnnotation(FieldName.class);
            if (annotation == null) {
                constants.put(((Enum) constant).name(), constant);
            } else {
                // With FieldName present the Java name is not registered, so only the annotated
                // name and its alternates are keys. A repeated key is overwritten by the later
                // put.
                constants.put(annotation.value(), constant);
                for (String alternate : annotation.alternate()) {
                    constants.put(alternate, constant);
                }
            }
        }
        return new ValueAdapter() {
            @Override
            public Object read(JsonReader reader) {
                try {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        return null;
                    }
                    // A name with no entry in the table yields null rather than an error, so an
                    // unrecognised constant name reads as null.
                    return constants.get(reader.nextString());
                } catch (IOException e) {
                    throw new FieldAccessException("Failed reading JSON", e);
                }
            }
        };
    }
}
