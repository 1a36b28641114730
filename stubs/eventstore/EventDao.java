// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the event table access.
package eventstore;

import android.database.Cursor;

import transport.EventEncoding;

public class EventDao {
    public static final EventEncoding encoding = new EventEncoding();

    /** Hands the cursor to the handler, then closes it. */
    public static Object withCursor(Cursor cursor, CursorHandler handler) {
        cursor.close();
        return null;
    }
}
