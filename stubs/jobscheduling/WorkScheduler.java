// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the upload scheduler; it schedules nothing here.
package jobscheduling;

import runtime.TransportContext;

public class WorkScheduler {
    public void schedule(TransportContext context, int attempt) {
    }
}
