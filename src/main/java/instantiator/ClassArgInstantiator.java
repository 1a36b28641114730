/*
 * Creates an object by invoking a stored static method with the requested class and Object.class
 * as its two arguments.
 */
package instantiator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import xd.x_2;

public final class ClassArgInstantiator extends x_2 {
    public final Method method;

    public ClassArgInstantiator(Method method) {
        this.method = method;
    }

    @Override
    public final Object s(Class cls) throws IllegalAccessException, InvocationTargetException {
        x_2.a(cls);
        // The null receiver only works for a static method; for an instance method invoke throws
        // NullPointerException.
        return this.method.invoke(null, new Object[]{cls, Object.class});
    }
}
