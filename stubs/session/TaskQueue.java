// Stand-in for OkHttp's HTTP/2 connection internals (renamed), outside code that can't be had here: the connection's task queue; it runs nothing here.
package session;

import okhttp3.internal.concurrent.Task;

public final class TaskQueue {
    public void schedule(Task task, long delayNanos) {
    }
}
