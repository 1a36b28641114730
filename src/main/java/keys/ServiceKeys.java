package keys;

import app.coroutine.CoroutineContextKey;

/**
 * The key the dispatcher of a job's context is held under: the interceptor key, since the
 * dispatcher is the context's interceptor.
 */
public final class ServiceKeys {
    public static final CoroutineContextKey KEY = interception.ServiceKeys.KEY;

    private ServiceKeys() {
    }
}
