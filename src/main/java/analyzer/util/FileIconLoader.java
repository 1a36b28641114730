package analyzer.util;

import android.widget.ImageView;

import fileinfo.FileItem;
import thumbnail.ThumbnailLoader;

/**
 * Icon and thumbnail of a file row of the large-file and recent-file lists.
 */
public final class FileIconLoader {
    private FileIconLoader() {
    }

    public static void bind(ImageView thumbnail, ImageView icon, FileItem item) {
        ThumbnailLoader.load(thumbnail, icon, item);
    }

    public static void clear(ImageView thumbnail) {
        ThumbnailLoader.clear(thumbnail);
    }
}
