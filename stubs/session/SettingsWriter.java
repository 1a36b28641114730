// Stand-in for OkHttp's HTTP/2 connection internals (renamed), outside code that can't be had here: the frame writer; it sends nothing here.
package session;

import java.io.IOException;

public final class SettingsWriter {
    public void writeSettings(Settings settings) throws IOException {
    }
}
