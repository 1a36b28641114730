package thumbnail;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import fileinfo.FileItem;
import filetype.FileTypeHelper;

/**
 * Shows a file's type icon, and for pictures and videos a thumbnail over it.
 */
public final class ThumbnailLoader {
    private ThumbnailLoader() {
    }

    public static void load(ImageView thumbnail, ImageView icon, FileItem item) {
        String extension = FileTypeHelper.extensionOf(item.name);
        icon.setImageResource(FileTypeHelper.getIconResource(extension));
        String type = FileTypeHelper.getType(extension);
        if (thumbnail == null) {
            return;
        }
        if ("image".equals(type) || "video".equals(type)) {
            thumbnail.setVisibility(View.VISIBLE);
            Glide.with(thumbnail).load(new File(item.getPath())).centerCrop().into(thumbnail);
        } else {
            clear(thumbnail);
        }
    }

    /**
     * Stops a pending thumbnail load and empties the view.
     */
    public static void clear(ImageView thumbnail) {
        if (thumbnail == null) {
            return;
        }
        Glide.with(thumbnail).clear(thumbnail);
        thumbnail.setImageDrawable(null);
        thumbnail.setVisibility(View.GONE);
    }
}
