/*
 * Turns reflection types into the package's own Impl classes and compares types by structure. Each
 * Impl constructor runs canonical on its parts, so a built type holds only classes, Impl instances
 * or types that canonical leaves alone. The method equal then compares two types part by part,
 * recursing through array components.
 */
package instantiator;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Objects;

/** Shared helpers of the three type classes: canonical copies, structural equality, names. */
final class TypeUtil {
    private TypeUtil() {
    }

    /** Array classes become generic array types; other types are copied into the Impl classes. */
    static Type canonical(Type type) {
        if (type instanceof Class) {
            Class c = (Class) type;
            // An array class becomes a generic array over its canonical component, so String[][]
            // becomes a GenericArrayTypeImpl wrapped around a GenericArrayTypeImpl of String, and
            // both forms of an array share one representation.
            return c.isArray() ? new GenericArrayTypeImpl(canonical(c.getComponentType())) : c;
        } else if (type instanceof ParameterizedTypeImpl || type instanceof GenericArrayTypeImpl
                || type instanceof WildcardTypeImpl) {
            // Instances that are already canonical are reused as they are and not copied.
            return type;
        } else if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            return new ParameterizedTypeImpl(p.getOwnerType(), p.getRawType(), p.getActualTypeArguments());
        } else if (type instanceof GenericArrayType) {
            return new GenericArrayTypeImpl(((GenericArrayType) type).getGenericComponentType());
        } else if (type instanceof WildcardType) {
            WildcardType w = (WildcardType) type;
            return new WildcardTypeImpl(w.getUpperBounds(), w.getLowerBounds());
        }
        // Type variables and any other kinds of type are returned unchanged.
        return type;
    }

    static void checkNotPrimitive(Type type) {
        if (type instanceof Class && ((Class) type).isPrimitive()) {
            throw new IllegalArgumentException("primitive type " + type);
        }
    }

    static boolean equal(Type a, Type b) {
        if (a == b) {
            return true;
        } else if (a instanceof Class) {
            // A Class equals only the same Class, so an array class does not equal a
            // GenericArrayType of its component, while canonical forms turn both into generic
            // arrays.
            return a.equals(b);
        } else if (a instanceof ParameterizedType) {
            if (!(b instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType pa = (ParameterizedType) a;
            ParameterizedType pb = (ParameterizedType) b;
            // The owner check is null-safe, so two types that both have a null owner match on that
            // part.
            return Objects.equals(pa.getOwnerType(), pb.getOwnerType())
                    && pa.getRawType().equals(pb.getRawType())
                    && Arrays.equals(pa.getActualTypeArguments(), pb.getActualTypeArguments());
        } else if (a instanceof GenericArrayType) {
            if (!(b instanceof GenericArrayType)) {
                return false;
            }
            return equal(((GenericArrayType) a).getGenericComponentType(), ((GenericArrayType) b).getGenericComponentType());
        } else if (a instanceof WildcardType) {
            if (!(b instanceof WildcardType)) {
                return false;
            }
            WildcardType wa = (WildcardType) a;
            WildcardType wb = (WildcardType) b;
            return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds())
                    && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());
        } else if (a instanceof TypeVariable) {
            if (!(b instanceof TypeVariable)) {
                return false;
            }
            TypeVariable va = (TypeVariable) a;
            TypeVariable vb = (TypeVariable) b;
            // Two variables match only when they share a name and are declared by the very same
            // class, method or constructor object.
            return va.getGenericDeclaration() == vb.getGenericDeclaration() && va.getName().equals(vb.getName());
        }
        // Any other kind of type is equal only to the identical object, which the first check has
        // already caught.
        return false;
    }

    static String typeToString(Type type) {
        // Class names come from getName, so a nested class reads like java.util.Map$Entry.
        return type instanceof Class ? ((Class) type).getName() : type.toString();
    }
}
