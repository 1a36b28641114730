/*
 * Wraps another h_2 and forwards each of its four methods a, d, j and n unchanged to that
 * delegate. It also carries a Throwable cause that none of these methods reads.
 */
package app.flow;

import app.coroutine.f_2;
import app.coroutine.g_2;
import app.coroutine.h_2;

import nd.p_2;

public final class CompletionWrapperContext implements h_2 {
    public final Throwable cause;
    public final h_2 delegate;

    public CompletionWrapperContext(h_2 delegate, Throwable cause) {
        this.cause = cause;
        this.delegate = delegate;
    }

    @Override
    public final h_2 a(g_2 key) {
        return delegate.a(key);
    }

    @Override
    public final h_2 d(h_2 context) {
        return delegate.d(context);
    }

    @Override
    public final Object j(Object initial, p_2 operation) {
        return delegate.j(initial, operation);
    }

    @Override
    public final f_2 n(g_2 key) {
        return delegate.n(key);
    }
}
