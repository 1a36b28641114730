/*
 * Closes each given stream in turn; nulls are skipped and a failing close is swallowed, so later
 * streams still get closed.
 */
package util;

import java.io.Closeable;

/**
 * Closes streams, ignoring failures and nulls.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeQuietly(Closeable... streams) {
        for (Closeable stream : streams) {
            if (stream == null) {
                continue;
            }
            try {
                stream.close();
            } catch (Exception ignored) {
            }
        }
    }
}
