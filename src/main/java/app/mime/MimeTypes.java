package app.mime;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/** MIME types of files by name. */
public final class MimeTypes {
    private MimeTypes() {
    }

    /** The type for the file name's extension, or "*&#47;*" when the extension is unknown or absent. */
    public static String fromFileName(String name) {
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && dot < name.length() - 1) {
            String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type != null) {
                return type;
            }
        }
        return "*/*";
    }
}
