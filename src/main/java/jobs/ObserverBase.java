package jobs;

import android.util.Log;

import app.coroutine.CoroutineContext;
import app.coroutine.CoroutineContextElement;

import java.util.concurrent.Executor;

import keys.ServiceKeys;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * A launched background job: start runs its block, a suspending function of the job, on the
 * context's dispatcher. Start mode 1 dispatches, 2 waits for a later start, 3 and 4 run at once
 * on the calling thread. A failure of the block is logged, not thrown.
 */
public abstract class ObserverBase implements CoroutineScope {
    public final CoroutineContext context;

    protected ObserverBase(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return Dispatchers.getDefault();
    }

    public void start(int mode, ObserverBase receiver, Object block) {
        switch (mode) {
            case 1: {
                CoroutineContextElement dispatcher = context.get(ServiceKeys.KEY);
                if (dispatcher instanceof Executor) {
                    ((Executor) dispatcher).execute(() -> run(receiver, block));
                } else {
                    run(receiver, block);
                }
                return;
            }
            case 2:
                return;
            default:
                run(receiver, block);
        }
    }

    protected final void run(ObserverBase receiver, Object block) {
        try {
            ((Function2) block).invoke(receiver, new Completion());
        } catch (Throwable error) {
            Log.e("ObserverBase", "job failed", error);
        }
    }

    /** Receives the block's end; only a failure is reported. */
    private static final class Completion implements Continuation<Object> {
        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            if (result instanceof kotlin.Result.Failure) {
                Log.e("ObserverBase", "job failed", ((kotlin.Result.Failure) result).exception);
            }
        }
    }
}
