/*
 * Singleton d_2 whose f ignores every result it receives and whose getContext always returns the
 * shared i_2.c.
 */
package app.flow;

import app.coroutine.d_2;
import app.coroutine.h_2;
import app.coroutine.i_2;

public final class EmptyContinuation implements d_2 {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final void f(Object result) {
    }

    @Override
    public final h_2 getContext() {
        return i_2.c;
    }
}
