package continuations;

import app.coroutine.Continuation2;

/**
 * A suspending lambda of the given arity; create makes a fresh instance bound to one call.
 */
public abstract class SuspendingLambda extends ContinuationBase {
    public final int arity;

    public SuspendingLambda(int arity, Continuation2 completion) {
        super(completion);
        this.arity = arity;
    }

    public Continuation2 create(Object value, Continuation2 completion) {
        throw new UnsupportedOperationException("create(Object, Continuation) has not been overridden");
    }
}
