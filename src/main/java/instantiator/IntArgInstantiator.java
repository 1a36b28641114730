/*
 * Creates an object by invoking a stored static method with the requested class and a fixed int,
 * which is boxed to Integer for the reflective call.
 */
package instantiator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import xd.x_2;

public final class IntArgInstantiator extends x_2 {
    public final Method method;
    public final int arg;

    public IntArgInstantiator(Method method, int i10) {
        this.method = method;
        this.arg = i10;
    }

    @Override
    public final Object s(Class cls) throws IllegalAccessException, InvocationTargetException {
        x_2.a(cls);
        return this.method.invoke(null, new Object[]{cls, Integer.valueOf(this.arg)});
    }
}
