// Stand-in for Firebase's encoders library (renamed), which cannot be had here: an encoder that writes nothing.
package app.encoders;

import x8.d_2;
import x8.e_2;

public final class NoOpEncoder implements d_2 {
    public NoOpEncoder(int kind) {
    }

    @Override
    public void a(Object value, e_2 context) {
    }
}
