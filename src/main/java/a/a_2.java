package a;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.io.IOException;

/**
 * Small shared helpers: a string builder from five parts, and releasing a pooled resource.
 */
public final class a_2 {
    private a_2() {
    }

    public static StringBuilder l(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Releases what a cleanup message pointed at: a bitmap is recycled, a stream closed; null (a
     * collected referent) and anything else are left alone.
     */
    public static void u(Object resource) {
        if (resource instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) resource;
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } else if (resource instanceof Closeable) {
            try {
                ((Closeable) resource).close();
            } catch (IOException ignored) {
                // already closed or failing to close: nothing more to release
            }
        }
    }
}
