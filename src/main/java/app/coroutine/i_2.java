/*
 * Both the single-letter h_2 operations and the Kotlin CoroutineContext overrides answer as an
 * empty context: lookups give null, folds return the initial value, removal returns this and
 * joining returns the other context. The overrides are written out directly, so none of the h_2
 * defaults run for this class.
 */
package app.coroutine;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import nd.p_2;

/**
 * The empty coroutine context: no elements; adding a context gives that context.
 */
public final class i_2 implements h_2, Serializable {
    /**
     * The shared instance, the only one the class itself creates.
     */
    public static final i_2 c = new i_2();

    private i_2() {
    }

    /** plus */
    public final h_2 d(h_2 context) {
        return context;
    }

    /** get */
    public final f_2 n(g_2 key) {
        return null;
    }

    /** minusKey */
    public final h_2 a(g_2 key) {
        return this;
    }

    /** fold */
    public final Object j(Object initial, p_2 operation) {
        return initial;
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return null;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero, as EmptyContext also returns, so both empty contexts hash alike.
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
