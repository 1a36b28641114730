package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import nd.p_2;

/**
 * A coroutine context: elements found by key (n), contexts joined (d), an element removed (a) and
 * the elements folded (j). The Kotlin context operations go to these.
 */
public interface h_2 extends CoroutineContext {
    /** This context joined with context; an element of context replaces one under the same key. */
    h_2 d(h_2 context);

    /** The element under key, or null. */
    f_2 n(g_2 key);

    /** This context without the element under key. */
    h_2 a(g_2 key);

    /** operation applied to initial and each element in turn. */
    Object j(Object initial, p_2 operation);

    @Override
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return key instanceof g_2 ? (E) (Object) n((g_2) key) : null;
    }

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        p_2 step = (acc, element) -> operation.invoke((R) acc, (CoroutineContext.Element) element);
        return (R) j(initial, step);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return context instanceof h_2 ? d((h_2) context)
                : context.plus(context.fold((CoroutineContext) this, (acc, element) -> acc.minusKey(element.getKey())));
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return key instanceof g_2 ? a((g_2) key) : this;
    }
}
