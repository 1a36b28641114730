package jobs;

import completion.CompletionSymbols;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A job whose state moves once from active to a final state.
 */
public class JobBase {
    private static final Object ACTIVE = new Object();
    private final AtomicReference state = new AtomicReference(ACTIVE);

    public final Object getState() {
        return state.get();
    }

    public final boolean isActive() {
        return state.get() == ACTIVE;
    }

    /**
     * Moves the job from expected to update. Answers FINISHED when it has already ended, RETRY when
     * the state changed meanwhile, else the new state.
     */
    public final Object tryComplete(Object expected, Object update) {
        if (expected != ACTIVE) {
            return CompletionSymbols.FINISHED;
        }
        if (!state.compareAndSet(expected, update)) {
            return CompletionSymbols.RETRY;
        }
        return update;
    }
}
