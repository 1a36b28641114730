package utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Reads one column of a document through its provider, and closes cursors without failing.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Null when the provider has no row or no value.
     */
    public static String queryForString(Context context, Uri uri, String column) {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (c != null && c.moveToFirst() && !c.isNull(0)) {
                return c.getString(0);
            }
            return null;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            closeQuietly(c);
        }
    }

    /**
     * 0 when the provider has no row or no value.
     */
    public static long queryForLong(Context context, Uri uri, String column) {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (c != null && c.moveToFirst() && !c.isNull(0)) {
                return c.getLong(0);
            }
            return 0;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return 0;
        } finally {
            closeQuietly(c);
        }
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static void closeCursorQuietly(Cursor cursor) {
        closeQuietly(cursor);
    }
}
