// Stand-in for a task listener of Play asset delivery run on an executor.
package app.listeners;

import java.util.concurrent.Executor;

public class ExecutorListener {
    public final Executor executor;
    public final Object listener;

    public ExecutorListener(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
