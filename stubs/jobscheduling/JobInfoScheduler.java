// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the JobScheduler-based upload scheduler; it schedules nothing here.
package jobscheduling;

import android.content.Context;

import persistence.EventStore;

public final class JobInfoScheduler extends WorkScheduler {
    public JobInfoScheduler(Context context, EventStore store, SchedulerConfig config) {
    }
}
