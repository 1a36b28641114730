package thumbnails;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Thumbnails made so far, by cache key; the memory of a bitmap may be reclaimed.
 */
public final class ThumbnailLoader {
    public static final ConcurrentHashMap<String, SoftReference<Bitmap>> bitmapCache = new ConcurrentHashMap<>();

    private ThumbnailLoader() {
    }
}
