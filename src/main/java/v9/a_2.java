/*
 * Records a generic Type, taken either from the first type argument of a subclass's direct
 * superclass or from an explicit Type, storing the d_2.c result in b, a Class derived from it in
 * a, and b's hash in c; equality compares b through d_2.i and toString delegates to d_2.F.
 */
package v9;

import com.bumptech.glide.d_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2 {
    public final Class a;

    public final Type b;

    public final int c;

    public a_2() {
        Type superClass = this.getClass().getGenericSuperclass();
        // A raw subclass has a plain Class as its generic superclass, so there is no type argument
        // and construction fails.
        if (superClass instanceof Class<?>) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            this.b = d_2.c(((ParameterizedType)superClass).getActualTypeArguments()[0]);
            this.a = d_2.v(this.b);
            this.c = this.b.hashCode();
        }
    }

    public a_2(Type type) {
        if (type == null) {
            // Throwing null raises a NullPointerException for a null type.
            throw null;
        } else {
            this.b = d_2.c(type);
            this.a = d_2.v(this.b);
            this.c = this.b.hashCode();
        }
    }

    @Override public final boolean equals(Object obj) {
        return obj instanceof a_2 && d_2.i(this.b, ((a_2)obj).b);
    }

    @Override public final int hashCode() {
        return this.c;
    }

    @Override public final String toString() {
        return d_2.F(this.b);
    }

}
