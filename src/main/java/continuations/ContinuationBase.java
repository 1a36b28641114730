package continuations;

import app.coroutine.Continuation2;

/**
 * The body of a suspended call: invokeSuspend runs it again with the value it was resumed with;
 * completion is the caller waiting for its result.
 */
public abstract class ContinuationBase implements Continuation2 {
    public final Continuation2 completion;

    public ContinuationBase(Continuation2 completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
