package xd;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine launched lazily: the block is bound at once and runs when the job is started.
 */
public final class c1_2 extends i1_2 {
    private final Continuation<Unit> body;

    public c1_2(CoroutineContext context, Object block) {
        super(context, false);
        this.body = IntrinsicsKt.createCoroutineUnintercepted((Function2) block, this, this);
    }

    @Override
    protected void onStart() {
        IntrinsicsKt.intercepted(body).resumeWith(Unit.INSTANCE);
    }
}
