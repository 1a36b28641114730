/*
 * Holds the executor, backend registry, work scheduler, event store and synchronization guard used
 * when scheduling transport events, all set once by the constructor. TaskRunnable's first branch
 * reads backendRegistry, synchronizer and LOGGER from it.
 */
package app.jobs;

import jobscheduling.WorkScheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import runtime.TransportRuntime;

import backends.BackendRegistry;
import persistence.EventStore;
import synchronization.SynchronizationGuard;

public final class TransportScheduler implements Scheduler {
    /**
     * Named after TransportRuntime, so its records appear under that class's logger name.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkScheduler store;
    public final EventStore clock;
    public final SynchronizationGuard synchronizer;

    public TransportScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler store,
            EventStore clock, SynchronizationGuard synchronizer) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.store = store;
        this.clock = clock;
        this.synchronizer = synchronizer;
    }
}
