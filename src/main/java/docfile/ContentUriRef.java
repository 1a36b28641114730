package docfile;

import android.content.Context;
import android.net.Uri;

/**
 * A document URI with the context whose content resolver reads it.
 */
public final class ContentUriRef {
    public final Context context;
    public final Uri uri;

    public ContentUriRef(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }
}
