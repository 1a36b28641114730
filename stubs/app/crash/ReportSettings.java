// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: the crash reporter's send settings; it sends nothing.
package app.crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class ReportSettings {
    public final Core core = new Core();
    public boolean useSessionId;

    /** The reporter core. */
    public static final class Core {
        public final Coordinator coordinator = new Coordinator();
    }

    /** Sends stored reports; there are none here. */
    public static final class Coordinator {
        public Task sendReports(String sessionId, Executor executor) {
            return Tasks.forResult(null);
        }
    }
}
