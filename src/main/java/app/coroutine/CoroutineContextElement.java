/*
 * An element answers get and minusKey by comparing its own key with the argument by identity, and
 * folds by applying the operation once, to itself.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

/**
 * A context of a single element, held under its own key.
 */
public interface CoroutineContextElement extends CoroutineContext {
    CoroutineContextKey getKey();

    @Override
    default CoroutineContextElement get(CoroutineContextKey key) {
        return getKey() == key ? this : null;
    }

    @Override
    default Object fold(Object initial, Function2<Object, CoroutineContextElement, Object> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContextKey key) {
        return getKey() == key ? EmptyContext.INSTANCE : this;
    }
}
