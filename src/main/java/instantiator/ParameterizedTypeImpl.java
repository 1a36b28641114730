/*
 * Holds an immutable, canonical copy of a generic type such as Map<String, Integer>. The
 * constructor checks the owner, raw type and arguments and makes each canonical through TypeUtil.
 * Equality and naming are also handed to TypeUtil, so two instances are compared by structure and
 * not by identity.
 */
package instantiator;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/** A parameterized type built while resolving type variables; equal to any parameterized type of the same parts. */
public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    private final Type ownerType;
    private final Type rawType;
    private final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type[] typeArguments) {
        if (rawType instanceof Class) {
            Class rawClass = (Class) rawType;
            // A nested class that is not static needs its owner type.
            boolean isStaticOrTopLevel = java.lang.reflect.Modifier.isStatic(rawClass.getModifiers())
                    || rawClass.getEnclosingClass() == null;
            // An inner (non-static nested) class with no owner throws here, while a static nested
            // or top-level class may have a null owner.
            if (ownerType == null && !isStaticOrTopLevel) {
                throw new IllegalArgumentException("Must specify owner type for " + rawType);
            }
        }
        this.ownerType = ownerType == null ? null : TypeUtil.canonical(ownerType);
        this.rawType = TypeUtil.canonical(rawType);
        // The array is cloned, so later changes to the caller's array do not alter this type.
        this.typeArguments = typeArguments.clone();
        for (int i = 0; i < this.typeArguments.length; i++) {
            if (this.typeArguments[i] == null) {
                throw new NullPointerException("type argument " + i);
            }
            // Each argument must be non-null and not primitive, and the exception message gives
            // the index of the argument that fails.
            TypeUtil.checkNotPrimitive(this.typeArguments[i]);
            this.typeArguments[i] = TypeUtil.canonical(this.typeArguments[i]);
        }
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns a clone, so callers cannot modify the stored arguments.
        return typeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParameterizedType && TypeUtil.equal(this, (ParameterizedType) other);
    }

    @Override
    public int hashCode() {
        // Combines the same three parts that equality compares, and a null owner contributes 0.
        return Arrays.hashCode(typeArguments) ^ rawType.hashCode() ^ (ownerType == null ? 0 : ownerType.hashCode());
    }

    @Override
    public String toString() {
        if (typeArguments.length == 0) {
            return TypeUtil.typeToString(rawType);
        }
        // Reserves room for about 30 characters per name, and the builder grows if it needs more.
        // For example, Map with String and Integer gives java.util.Map<java.lang.String,
        // java.lang.Integer>.
        StringBuilder sb = new StringBuilder(30 * (typeArguments.length + 1));
        sb.append(TypeUtil.typeToString(rawType)).append('<').append(TypeUtil.typeToString(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; i++) {
            sb.append(", ").append(TypeUtil.typeToString(typeArguments[i]));
        }
        return sb.append('>').toString();
    }
}
