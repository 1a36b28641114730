// Stand-in for the component container of the Firebase component runtime (dependency look-up).
package androidx.appcompat.widget;

import java.util.Set;

import app.util3.TypeKey;

/**
 * What a component factory reads its dependencies from: one instance by key, or every instance of
 * a type.
 */
public interface k3_2 {
    Object c(TypeKey key);

    Set i(Class type);
}
