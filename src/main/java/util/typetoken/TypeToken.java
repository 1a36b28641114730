/*
 * Pairs a reflected type with the class it erases to, computed once at construction; equality,
 * hashing and text go by the full type alone, so two tokens with the same raw class but different
 * type arguments are not equal.
 */
package util.typetoken;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * A type together with its raw class.
 */
public class TypeToken {
    public final Class rawType;
    public final Type type;

    public TypeToken(Type type) {
        this.type = type;
        this.rawType = rawTypeOf(type);
    }

    /**
     * Erasure by case: a parameterized type gives its raw class, a generic array the class of an
     * empty array of the erased component (List<String>[] gives List[]), a wildcard its first
     * upper bound, a type variable Object; any other Type implementation throws.
     */
    public static Class rawTypeOf(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            Class component = rawTypeOf(((GenericArrayType) type).getGenericComponentType());
            return Array.newInstance(component, 0).getClass();
        }
        if (type instanceof WildcardType) {
            return rawTypeOf(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        throw new IllegalArgumentException("Unsupported type " + type);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TypeToken && type.equals(((TypeToken) other).type);
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }

    @Override
    public final String toString() {
        return type.getTypeName();
    }
}
