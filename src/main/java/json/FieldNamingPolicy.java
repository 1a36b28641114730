package json;

import java.lang.reflect.Field;

/**
 * The naming policies in use: IDENTITY keeps the Java field name.
 */
public enum FieldNamingPolicy implements FieldNamingStrategy {
    IDENTITY;

    @Override
    public String translateName(Field field) {
        return field.getName();
    }
}
