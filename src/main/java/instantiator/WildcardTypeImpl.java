/*
 * Stores a wildcard as one upper bound and an optional lower bound after checking them. The
 * getters hand out fresh one-element arrays, so callers cannot change the stored bounds, and
 * equality goes through TypeUtil's structural comparison.
 */
package instantiator;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/**
 * A wildcard built while resolving type variables: at most one upper and one lower bound, and a
 * lower bound implies the upper bound Object.
 */
public final class WildcardTypeImpl implements WildcardType, Serializable {
    private final Type upperBound;
    private final Type lowerBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // For example, the bounds ({Number}, {}) pass, while two upper bounds or an empty upper
        // array throw.
        if (lowerBounds.length > 1 || upperBounds.length != 1) {
            throw new IllegalArgumentException("a wildcard has one upper bound and at most one lower bound");
        }
        if (lowerBounds.length == 1) {
            if (lowerBounds[0] == null) {
                throw new NullPointerException("lower bound");
            }
            TypeUtil.checkNotPrimitive(lowerBounds[0]);
            // For ? super Integer the arguments must be ({Object}, {Integer}), and any other upper
            // bound throws.
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException("a lower-bounded wildcard has the upper bound Object");
            }
            this.lowerBound = TypeUtil.canonical(lowerBounds[0]);
            this.upperBound = Object.class;
        } else {
            if (upperBounds[0] == null) {
                throw new NullPointerException("upper bound");
            }
            TypeUtil.checkNotPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = TypeUtil.canonical(upperBounds[0]);
        }
    }

    @Override
    public Type[] getUpperBounds() {
        return new Type[]{upperBound};
    }

    @Override
    public Type[] getLowerBounds() {
        // A wildcard without a lower bound reports an empty array, not null.
        return lowerBound != null ? new Type[]{lowerBound} : new Type[0];
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WildcardType && TypeUtil.equal(this, (WildcardType) other);
    }

    @Override
    public int hashCode() {
        // A missing lower bound counts as 1 on its side, so a bare ? hashes to 1 ^ (31 +
        // Object.class.hashCode()).
        return (lowerBound != null ? 31 + lowerBound.hashCode() : 1) ^ (31 + upperBound.hashCode());
    }

    @Override
    public String toString() {
        if (lowerBound != null) {
            return "? super " + TypeUtil.typeToString(lowerBound);
        } else if (upperBound == Object.class) {
            return "?";
        } else {
            return "? extends " + TypeUtil.typeToString(upperBound);
        }
    }
}
