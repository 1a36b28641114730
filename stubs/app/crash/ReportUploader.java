// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: the pending-events upload; it sends nothing.
package app.crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReportUploader {
    private ReportUploader() {
    }

    public static Task sendPendingEvents(Object core) {
        return Tasks.forResult(null);
    }
}
