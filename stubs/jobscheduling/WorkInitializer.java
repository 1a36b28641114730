// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the start-up rescheduling of stored events; nothing is stored here.
package jobscheduling;

import java.util.concurrent.Executor;

import persistence.EventStore;

public final class WorkInitializer {
    public WorkInitializer(Executor executor, EventStore store, WorkScheduler scheduler, Object guard) {
    }
}
