package jobs;

import app.coroutine.CoroutineContext;

/** A job launched lazily: it keeps its block and runs it once started with a dispatching mode. */
public final class ActiveObserver extends ObserverBase {
    public final Object block;

    public ActiveObserver(CoroutineContext context, Object block) {
        super(context);
        this.block = block;
    }
}
