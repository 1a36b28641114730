/*
 * Counts the bytes an encoder would produce without keeping them: every write adds to byteCount
 * and the data itself is dropped.
 */
package app.encoding;

import java.io.OutputStream;

/** Discards written bytes and only counts them. */
public final class CountingOutputStream extends OutputStream {
    public long byteCount = 0;

    @Override
    public final void write(int b) {
        this.byteCount++;
    }

    @Override
    public final void write(byte[] bytes) {
        this.byteCount += bytes.length;
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        // Follows the OutputStream range contract. The end < 0 test catches int overflow: offset 4
        // with length Integer.MAX_VALUE wraps to a negative end.
        if (offset < 0 || offset > bytes.length || length < 0) {
            throw new IndexOutOfBoundsException();
        }
        int end = offset + length;
        if (end > bytes.length || end < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.byteCount += length;
    }
}
