package json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

/**
 * Reads one JSON value of a given type from a stream.
 */
public abstract class ValueAdapter {
    public abstract Object read(JsonReader reader);

    /**
     * Returns an adapter that answers a JSON null with null and reads anything else through this
     * one.
     */
    public final ValueAdapter nullSafe() {
        final ValueAdapter inner = this;
        return new ValueAdapter() {
            @Override
            public Object read(JsonReader reader) {
                try {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        return null;
                    }
                } catch (IOException e) {
                    throw new FieldAccessException("Failed reading JSON", e);
                }
                return inner.read(reader);
            }
        };
    }
}
