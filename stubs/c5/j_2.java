// Stand-in for the event store of the analytics transport library (obfuscated c5.j_2): holds no events.
package c5;

import android.database.sqlite.SQLiteDatabase;

public class j_2 {
    private SQLiteDatabase database;

    /** An empty in-memory database: the stand-in stores nothing. */
    public synchronized SQLiteDatabase a() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
        }
        return database;
    }

    /** Records a dropped-event count; the stand-in keeps none. */
    public void d(Object droppedEvent) {
    }

    /** Runs a critical section of the store; the stand-in has none to run. */
    public void j(Object criticalSection) {
    }

    /** The ids as an SQL list, for example "(1, 2, 3)". */
    public static String n(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        boolean first = true;
        for (Object id : ids) {
            if (!first) {
                sb.append(", ");
            }
            sb.append(id);
            first = false;
        }
        return sb.append(')').toString();
    }
}
