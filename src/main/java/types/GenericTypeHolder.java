package types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures the full generic type T of an anonymous or named subclass (for JSON decoding of
 * generic lists), in type.
 */
public abstract class GenericTypeHolder<T> {
    public final Type type;

    protected GenericTypeHolder() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("Missing type parameter.");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
