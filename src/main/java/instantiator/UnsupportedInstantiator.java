/*
 * Allocation route that cannot allocate: every request fails at once with an
 * UnsupportedOperationException that names the class.
 */
package instantiator;

import xd.x_2;

public final class UnsupportedInstantiator extends x_2 {
    @Override
    public final Object s(Class cls) {
        throw new UnsupportedOperationException("Cannot allocate " + cls
                + ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used. Make sure your runtime is configured correctly.");
    }
}
