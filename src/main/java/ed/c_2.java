/*
 * A serializable pair with two final fields. Equality and hash depend on both values, and nulls
 * are allowed, so equal pairs can serve as one map key.
 */
package ed;

import java.io.Serializable;

/**
 * A pair of values: c is the first, d the second.
 */
public class c_2 implements Serializable {
    public final Object c;
    public final Object d;

    public c_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof c_2)) {
            return false;
        }
        c_2 pair = (c_2) other;
        return java.util.Objects.equals(c, pair.c) && java.util.Objects.equals(d, pair.d);
    }

    @Override
    public int hashCode() {
        // The first value's hash times 31 plus the second's. For example, two nulls give 0 * 31 +
        // 0 = 0.
        return java.util.Objects.hashCode(c) * 31 + java.util.Objects.hashCode(d);
    }

    @Override
    public String toString() {
        return "(" + c + ", " + d + ")";
    }
}
