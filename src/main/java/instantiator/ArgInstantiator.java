/*
 * Creates an object of a requested class by reflectively invoking a stored method on a stored
 * receiver, with the class as the only argument.
 */
package instantiator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import xd.x_2;

public final class ArgInstantiator extends x_2 {
    public final Method method;
    public final Object arg;

    public ArgInstantiator(Method method, Object obj) {
        this.method = method;
        this.arg = obj;
    }

    @Override
    public final Object s(Class cls) throws IllegalAccessException, InvocationTargetException {
        x_2.a(cls);
        // The method's return value is passed back as is, and anything the method throws arrives
        // wrapped in InvocationTargetException.
        return this.method.invoke(this.arg, new Object[]{cls});
    }
}
