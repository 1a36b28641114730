// Stand-in for the image header parser of the Glide library (obfuscated k3.f_2).
package k3;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface f_2 {
    int b(ByteBuffer buffer, n3.h_2 arrayPool) throws IOException;

    int d(InputStream stream, n3.h_2 arrayPool) throws IOException;
}
