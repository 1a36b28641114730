// Stand-in for Firebase's encoders library (renamed), which cannot be had here: an object encoder.
package x8;

import java.io.IOException;

public interface d_2 {
    void a(Object value, e_2 context) throws IOException;
}
