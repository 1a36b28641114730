// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the upload scheduler; it schedules nothing here.
package scheduling;

import runtime.TransportTarget;

public class UploadScheduler {
    public void schedule(TransportTarget target, int attempt, boolean force) {
    }
}
