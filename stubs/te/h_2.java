// Stand-in for the byte string of the Okio library (obfuscated te.h_2).
package te;

public class h_2 {
    public final okio.ByteString bytes;

    public h_2(okio.ByteString bytes) {
        this.bytes = bytes;
    }
}
