// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: a reader of one stored report element.
package app.queue;

import java.io.IOException;

public class ChunkedReader {
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return -1;
    }

    public void close() throws IOException {
    }
}
