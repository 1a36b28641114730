// Stand-in for OkHttp's HTTP/2 connection internals (renamed), outside code that can't be had here: the connection's shared state (settings, streams, writer, task queue).
package session;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SessionState {
    public final String name = "";
    public final SettingsWriter writer = new SettingsWriter();
    public final TaskQueue taskQueue = new TaskQueue();
    public final Map<Integer, FlowControlStream> flowStreams = new LinkedHashMap<>();
    public Settings currentSettings = new Settings();

    public void failConnection(IOException e) {
    }
}
