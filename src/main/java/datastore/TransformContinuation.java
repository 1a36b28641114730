package datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import nd.p_2;

/**
 * The update step of a preferences store: runs transform on the current preferences and freezes
 * the preferences it returns, so they can no longer be changed once handed back to the store.
 */
public final class TransformContinuation implements p_2 {
    public final p_2 transform;

    public TransformContinuation(p_2 transform, Continuation completion) {
        this.transform = transform;
    }

    @Override
    public final Object g(Object preferences, Object continuation) {
        Continuation caller = (Continuation) continuation;
        Object result = transform.g(preferences, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return caller.getContext();
            }

            @Override
            public void resumeWith(Object value) {
                caller.resumeWith(freeze(value));
            }
        });
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : freeze(result);
    }

    /** A failure passes through unchanged. */
    private static Object freeze(Object value) {
        if (value instanceof MutablePreferences) {
            ((MutablePreferences) value).frozen.set(true);
        }
        return value;
    }
}
