// Stand-in for the buffer of the Okio library (obfuscated te.e_2), backed by the real Okio buffer.
package te;

import java.io.IOException;

public class e_2 {
    private final okio.Buffer buffer = new okio.Buffer();
    /** The number of bytes held. */
    public long d;

    public void W(int b) {
        buffer.writeByte(b);
        d = buffer.size();
    }

    public void a0(int beginIndex, int endIndex, String string) {
        buffer.writeUtf8(string, beginIndex, endIndex);
        d = buffer.size();
    }

    public void b0(String string) {
        buffer.writeUtf8(string);
        d = buffer.size();
    }

    public byte readByte() throws IOException {
        byte b = buffer.readByte();
        d = buffer.size();
        return b;
    }

    public h_2 f(long byteCount) throws IOException {
        h_2 result = new h_2(buffer.readByteString(byteCount));
        d = buffer.size();
        return result;
    }
}
