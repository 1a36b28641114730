/*
 * Passes DataStore reads straight to the wrapped l0_2. For updates, it wraps each transform in a
 * TransformContinuation and forwards it with the caller's continuation.
 */
package datastore;

import app.cleaner.misc.l0_2;

import nd.p_2;

import o9.n_2;

public final class DataStoreDelegate implements c1.h_2 {
    public final c1.h_2 delegate;

    public DataStoreDelegate(l0_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object a(p_2 transform, n_2 continuation) {
        // The wrapper gets null as its second argument, while the caller's continuation goes to
        // the delegate itself.
        return this.delegate.a(new TransformContinuation(transform, null), continuation);
    }

    @Override
    public final ae.b_2 getData() {
        return this.delegate.getData();
    }
}
