/*
 * Builds a new scheduling object on each get() call, with kind choosing which: 0 makes a
 * JobInfoScheduler from a Context, an EventStore and a SchedulerConfig, and any other value makes
 * a WorkInitializer from an Executor, an EventStore, a WorkScheduler and a SynchronizationGuard.
 * The four providers are fixed at construction and asked for their values on every call.
 */
package app.jobs;

import android.content.Context;

import jobscheduling.JobInfoScheduler;
import jobscheduling.SchedulerConfig;
import jobscheduling.WorkInitializer;
import jobscheduling.WorkScheduler;
import inject.Factory;
import persistence.EventStore;
import provider.Provider;
import synchronization.SynchronizationGuard;
import time.Clock;

import java.util.concurrent.Executor;

// Fábrica con dos variantes; kind elige qué objeto se construye.
public final class ServiceFactory implements Factory {
    /**
     * Only 0 picks the first branch; 1, 2 or -1 all fall to the default and build a
     * WorkInitializer.
     */
    public final int kind;
    public final Provider contextProvider;
    public final Provider clockProvider;
    public final Provider storeProvider;
    public final Provider synchronizerProvider;

    public ServiceFactory(Provider contextProvider, Provider clockProvider, Factory storeProvider,
            Provider synchronizerProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.storeProvider = storeProvider;
        this.synchronizerProvider = synchronizerProvider;
    }

    @Override
    public final Object get() {
        Provider synchronizerProvider = this.synchronizerProvider;
        Provider storeProvider = this.storeProvider;
        Provider clockProvider = this.clockProvider;
        Provider contextProvider = this.contextProvider;
        // Each provider serves a different type per branch, so contextProvider must yield a
        // Context when kind is 0 and an Executor otherwise; a provider of the wrong type fails at
        // its cast with ClassCastException.
        switch (this.kind) {
            case 0: {
                Context context = (Context) contextProvider.get();
                EventStore clock = (EventStore) clockProvider.get();
                SchedulerConfig store = (SchedulerConfig) storeProvider.get();
                Clock eventStoreSchemaManager = (Clock) synchronizerProvider.get();

                JobInfoScheduler neuralMap = new JobInfoScheduler(context, clock, store);

                return neuralMap;
            }
            default: {
                Executor executor = (Executor) contextProvider.get();
                EventStore clock = (EventStore) clockProvider.get();
                WorkScheduler store = (WorkScheduler) storeProvider.get();
                SynchronizationGuard guard = (SynchronizationGuard) synchronizerProvider.get();

                WorkInitializer workInitializer = new WorkInitializer(executor, clock, store, guard);

                return workInitializer;
            }
        }
    }
}
