/*
 * Supplies the SQL text and the column binding for two tables, choosing by variant on every call.
 * b gives the statement, and d writes an entity's fields to the placeholders in column order.
 * insert takes a statement from the base class through a, binds it with d and returns what Q
 * answers. It passes the statement to c afterwards, whether or not binding succeeded.
 */
package p2;

import app.storage.dao.AppInfo;
import app.storage.dao.NotificationHistoryEntity;

import com.velvonor.cleaner.storage.database.CleanerDataBase;

/**
 * The insert statement of one table: variant 7 writes app_info rows, 8 notification_history rows.
 * A row whose key is already stored replaces it.
 */
public final class b_2 extends r1.g_2 {
    public final int variant;
    public final Object owner;

    public b_2(Object owner, CleanerDataBase database, int variant) {
        super(database);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final String b() {
        // Every variant other than 7, such as 8, gets the notification_history statement.
        switch (this.variant) {
            case 7:
                return "INSERT OR REPLACE INTO `app_info` (`packageName`,`appLabel`,`residueSize`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `notification_history` (`key`,`packageName`,`notificationTitle`,`notificationContent`,`notificationTime`,`deleted`,`notificationTimeStr`,`systemApp`,`appName`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void d(u1.g_2 statement, Object entity) {
        // This switch must match the one in b: indices 1 to 9 follow the order of the column list
        // in that statement.
        switch (this.variant) {
            case 7: {
                AppInfo appInfo = (AppInfo) entity;
                bindText(statement, 1, appInfo.packageName);
                bindText(statement, 2, appInfo.appLabel);
                statement.m(3, appInfo.residueSize);
                break;
            }
            default: {
                NotificationHistoryEntity history = (NotificationHistoryEntity) entity;
                bindText(statement, 1, history.key);
                bindText(statement, 2, history.packageName);
                bindText(statement, 3, history.notificationTitle);
                bindText(statement, 4, history.notificationContent);
                statement.m(5, history.notificationTime);
                // Booleans are bound as 1 or 0.
                statement.m(6, history.deleted ? 1L : 0L);
                bindText(statement, 7, history.notificationTimeStr);
                statement.m(8, history.systemApp ? 1L : 0L);
                bindText(statement, 9, history.appName);
                break;
            }
        }
    }

    /** Inserts one entity and answers its row id. */
    public final long insert(Object entity) {
        u1.g_2 statement = a();
        try {
            d(statement, entity);
            return statement.Q();
        } finally {
            // Being in finally, c is called even when d throws, for example when the entity's
            // class does not match the variant.
            c(statement);
        }
    }

    private static void bindText(u1.g_2 statement, int index, String value) {
        // A null string goes through k and any other through g, so g is never given null.
        if (value == null) {
            statement.k(index);
        } else {
            statement.g(index, value);
        }
    }
}
