package history;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.storage.dao.NotificationHistoryDao;

import java.util.concurrent.Callable;

/**
 * Runs one history query and releases it: variant 5 answers the first column of the first row as
 * an Integer (0 without rows), any other the first column of every row as a String array.
 */
public final class HistoryQueryCallable implements Callable<Object> {
    public final NotificationHistoryDao dao;
    public final RoomSQLiteQuery query;
    public final int variant;

    public HistoryQueryCallable(NotificationHistoryDao dao, RoomSQLiteQuery query, int variant) {
        this.dao = dao;
        this.query = query;
        this.variant = variant;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            if (variant == 5) {
                return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
            }
            String[] values = new String[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                values[index++] = cursor.isNull(0) ? null : cursor.getString(0);
            }
            return values;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
