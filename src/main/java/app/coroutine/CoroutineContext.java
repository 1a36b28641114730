package app.coroutine;

import app.cleaner.misc.FoldOperation;

import kotlin.jvm.functions.Function2;

/**
 * A set of elements, each found by its key.
 */
public interface CoroutineContext {
    CoroutineContextElement get(CoroutineContextKey key);

    Object fold(Object initial, Function2<Object, CoroutineContextElement, Object> operation);

    CoroutineContext minusKey(CoroutineContextKey key);

    /**
     * The elements of both; an element of context replaces one of this context under the same key.
     */
    default CoroutineContext plus(CoroutineContext context) {
        if (context == EmptyContext.INSTANCE) {
            return this;
        }
        return (CoroutineContext) context.fold(this, FoldOperation.COMBINE_CONTEXTS);
    }
}
