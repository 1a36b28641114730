package jd;

import app.coroutine.d_2;
import app.coroutine.h_2;
import app.coroutine.i_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Base of the app's coroutine bodies: b(value, completion) makes a fresh copy bound to the caller
 * waiting for it; m(result) runs the body with the value it resumes with. When the body finishes
 * without suspending, its result goes on to the completion.
 */
public abstract class f_2 implements d_2 {
    public final int arity;
    public final Continuation completion;

    public f_2(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public f_2(int arity, d_2 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    /** A copy of this body bound to the completion. */
    public Continuation b(Object value, Continuation completion) {
        throw new UnsupportedOperationException("create(Any?, Continuation) has not been overridden");
    }

    public d_2 b(Object value, d_2 completion) {
        throw new UnsupportedOperationException("create(Any?, Continuation) has not been overridden");
    }

    /** Runs the body with the value it resumes with; returns its result or the suspended marker. */
    public abstract Object m(Object result);

    @Override
    public void f(Object result) {
        Object outcome = m(result);
        if (outcome != IntrinsicsKt.getCOROUTINE_SUSPENDED() && completion != null) {
            completion.resumeWith(outcome);
        }
    }

    @Override
    public h_2 getContext() {
        if (completion != null && completion.getContext() instanceof h_2) {
            return (h_2) completion.getContext();
        }
        return i_2.c;
    }
}
