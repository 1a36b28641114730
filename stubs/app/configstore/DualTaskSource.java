// Stand-in for the remote config library's pair of start-up tasks: both fail, as there is no service.
package app.configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DualTaskSource {
    public Task getFirstTask() {
        return Tasks.forException(new IllegalStateException("remote config is not available"));
    }

    public Task getSecondTask() {
        return Tasks.forException(new IllegalStateException("remote config is not available"));
    }
}
