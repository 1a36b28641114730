package coroutines;

import app.coroutine.CoroutineContextElement;
import app.coroutine.CoroutineContextKey;

import interception.ServiceKeys;

/**
 * The context element that decides where continuations run; held under ServiceKeys.KEY.
 */
public interface ContextInterceptor extends CoroutineContextElement {
    @Override
    default CoroutineContextKey getKey() {
        return ServiceKeys.KEY;
    }
}
