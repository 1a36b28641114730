package thumbnails;

import java.lang.ref.SoftReference;

/**
 * Ties a thumbnail request to its image view: the view keeps the tag while it waits for this
 * request, and the placeholder view fades out once the image is set.
 */
public final class ThumbnailTag {
    public final Source source;
    public final SoftReference imageRef;
    public final SoftReference crossfadeRef;

    public ThumbnailTag(Source source, SoftReference imageRef, SoftReference crossfadeRef) {
        this.source = source;
        this.imageRef = imageRef;
        this.crossfadeRef = crossfadeRef;
    }

    /**
     * What a thumbnail is made from; the key names it in the bitmap cache.
     */
    public interface Source {
        String cacheKey();
    }
}
