// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: the reader of a stored report element.
package app.queue;

import java.io.IOException;

public interface ResponseCallback {
    void readIntoBuffer(ChunkedReader reader, int length) throws IOException;
}
