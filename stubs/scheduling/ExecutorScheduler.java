// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the event scheduler on an executor.
package scheduling;

import java.util.concurrent.Executor;

public final class ExecutorScheduler {
    public final Executor executor;

    public ExecutorScheduler(Executor executor) {
        this.executor = executor;
    }
}
