package xd;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A launched coroutine, itself a Job: S(start, receiver, block) runs block with receiver in the
 * given context. Start 1 dispatches at once, 2 waits for start, 3 starts atomically, 4 runs on the
 * calling thread until the first suspension. A failure goes to the context's exception handler.
 */
public class i1_2 extends AbstractCoroutine<Unit> {
    public i1_2(CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    public final void S(int start, i1_2 receiver, Object block) {
        start(CoroutineStart.values()[start - 1], receiver, (Function2) block);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
