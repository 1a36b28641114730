package app.coroutine;

import kotlin.coroutines.Continuation;

/**
 * The caller waiting for a suspended body: f(result) resumes it; getContext() is the context it
 * runs in.
 */
public interface d_2 extends Continuation {
    void f(Object result);

    @Override
    h_2 getContext();

    @Override
    default void resumeWith(Object result) {
        f(result);
    }
}
