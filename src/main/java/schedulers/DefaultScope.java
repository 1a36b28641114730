package schedulers;

import app.coroutine.CoroutineContextElement;
import app.coroutine.CoroutineContextKey;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import keys.ServiceKeys;

/**
 * The default background dispatcher: a context element, under the dispatcher key, that runs
 * blocks on a shared pool sized to the processors.
 */
public final class DefaultScope implements CoroutineContextElement, Executor {
    private final ExecutorService pool = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), runnable -> {
                Thread thread = new Thread(runnable, "DefaultDispatcher-worker");
                thread.setDaemon(true);
                return thread;
            });

    @Override
    public CoroutineContextKey getKey() {
        return ServiceKeys.KEY;
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
