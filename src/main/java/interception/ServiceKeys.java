package interception;

import app.coroutine.CoroutineContextKey;

/**
 * The key of the interceptor element of a context.
 */
public final class ServiceKeys implements CoroutineContextKey {
    public static final ServiceKeys KEY = new ServiceKeys();

    private ServiceKeys() {
    }
}
