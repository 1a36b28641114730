// Stand-in for Firebase's encoders library (renamed), which cannot be had here: a value encoder.
package x8;

import java.io.IOException;

import app.encoding.AdapterFactory;

public interface f_2 {
    void a(Object value, AdapterFactory context) throws IOException;
}
