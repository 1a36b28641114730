// Stand-in for OkHttp's HTTP/2 connection internals (renamed), outside code that can't be had here: the task that reports new settings to the listener; it reports nothing here.
package session;

import okhttp3.internal.concurrent.Task;
import refs.Ref;

public final class ScanState extends Task {
    public ScanState(String name, SessionState state, Ref<Settings> settings, int kind) {
        super(name, true);
    }

    @Override
    public long runOnce() {
        return -1L;
    }
}
