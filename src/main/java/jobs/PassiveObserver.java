package jobs;

import app.coroutine.CoroutineContext;

/** A job that starts running when launched. */
public final class PassiveObserver extends ObserverBase {
    public final boolean active;

    public PassiveObserver(CoroutineContext context, boolean active) {
        super(context);
        this.active = active;
    }
}
