/*
 * Sorts a file into one of seven kinds by its extension and maps each kind to a drawable:
 * extensionOf takes the extension from a name, getType picks the kind, and getIconResource and
 * getIcon both build on getType.
 */
package filetype;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.velvonor.cleaner.R;

import java.util.Locale;

/**
 * The kind of a file told by its extension (apk, image, video, audio, archive, document, other),
 * and its icon.
 */
public final class FileTypeHelper {
    private FileTypeHelper() {
    }

    /**
     * The extension without the dot, lower case; "" when the name has none.
     */
    public static String extensionOf(String name) {
        // lastIndexOf takes the final dot, so "photo.backup.JPG" gives "jpg" and ".nomedia" gives
        // "nomedia"; a null name, a name without a dot or a name ending in a dot gives "".
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static String getType(String extension) {
        // Lower-casing first makes the match case-insensitive, so "PNG" is an image; null is
        // treated as an empty extension and falls to other.
        String ext = extension == null ? "" : extension.toLowerCase(Locale.ROOT);
        switch (ext) {
            case "apk":
            case "xapk":
                return "apk";
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
            case "heic":
                return "image";
            case "mp4":
            case "mkv":
            case "avi":
            case "mov":
            case "3gp":
            case "webm":
                return "video";
            case "mp3":
            case "wav":
            case "aac":
            case "flac":
            case "ogg":
            case "m4a":
            case "amr":
                return "audio";
            case "zip":
            case "rar":
            case "7z":
            case "tar":
            case "gz":
                return "archive";
            case "txt":
            case "pdf":
            case "doc":
            case "docx":
            case "xls":
            case "xlsx":
            case "ppt":
            case "pptx":
            case "log":
                return "document";
            default:
                return "other";
        }
    }

    public static int getIconResource(String extension) {
        // Each kind has its own icon; anything unmatched, including other, gets the other icon.
        switch (getType(extension)) {
            case "apk":
                return R.drawable.fa_ic_type_apk;
            case "image":
                return R.drawable.fa_ic_type_image;
            case "video":
                return R.drawable.fa_ic_type_video;
            case "audio":
                return R.drawable.fa_ic_type_audio;
            case "archive":
                return R.drawable.fa_ic_type_archive;
            case "document":
                return R.drawable.fa_ic_type_document;
            default:
                return R.drawable.fa_ic_type_other;
        }
    }

    public static Drawable getIcon(Context context, String extension) {
        // ContextCompat loads the resource the same way on every API level the app supports.
        return ContextCompat.getDrawable(context, getIconResource(extension));
    }
}
