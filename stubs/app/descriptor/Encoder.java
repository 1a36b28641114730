// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: a report encoder.
package app.descriptor;

import java.io.IOException;

import app.encoding.ProtobufWriter;

public interface Encoder {
    void encode(Object value, ProtobufWriter writer) throws IOException;
}
