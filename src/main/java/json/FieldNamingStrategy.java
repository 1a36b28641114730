package json;

import java.lang.reflect.Field;

/**
 * Chooses the JSON name of a field.
 */
public interface FieldNamingStrategy {
    String translateName(Field field);
}
