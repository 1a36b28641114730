/*
 * Runs grouped count queries over notification_history. Each method builds a statement with its
 * SQL, binds the arguments by position, and hands a QueryCallable of the matching variant to
 * c1_2.g with a fresh CancellationSignal and the caller's continuation. QueryCallable then turns
 * the rows into result objects. The constructor also creates the insert, update and upsert
 * adapters over the same database.
 */
package app.storage.dao;

import android.os.CancellationSignal;

import com.velvonor.cleaner.storage.database.CleanerDataBase;

import q8.c1_2;

import r1.c0_2;
import r1.g0_2;

public final class NotificationHistoryDao implements NotificationHistoryQueries {
    public final p2.b_2 __insertionAdapterOfNotificationHistoryEntity;
    public final AppInfoAndHistoryAdapter __updateAdapterOfNotificationHistoryEntity;
    public final p2.g_2 __upsertionAdapterOfNotificationHistoryEntity;
    public final c0_2 database;

    public NotificationHistoryDao(CleanerDataBase cleanerDataBase) {
        this.database = cleanerDataBase;
        this.__insertionAdapterOfNotificationHistoryEntity = new p2.b_2(this, cleanerDataBase, 8);
        // Variant 2 falls into the default branches of AppInfoAndHistoryAdapter, which target
        // notification_history.
        this.__updateAdapterOfNotificationHistoryEntity = new AppInfoAndHistoryAdapter(this, cleanerDataBase, 2);
        this.__upsertionAdapterOfNotificationHistoryEntity = new p2.g_2(this, cleanerDataBase, 2);
    }

    public final Object countBySystemApp(int systemApp, kotlin.coroutines.Continuation continuation) {
        // Columns come out as count, then time, matching the positions 0 and 1 that
        // queryChartResults reads. There is one row per distinct notificationTimeStr.
        g0_2 query = g0_2.a(1, "select count(*) as count, notificationTime as time from notification_history where systemApp = ? group by notificationTimeStr  order by notificationTime");
        query.m(1, systemApp);
        return c1_2.g(this.database, new CancellationSignal(), new QueryCallable(this, query, 2), continuation);
    }

    public final Object groupByPackageSince(long startTime, long endTime, int sortByCount, kotlin.coroutines.Continuation continuation) {
        // endTime goes to position 1 because the first ? is the upper bound, and both bounds are
        // exclusive. With sortByCount 1 the groups are ordered by count descending; with any other
        // value they are ordered by notificationTime descending.
        g0_2 query = g0_2.a(3, "select count(*) as count,packageName,notificationTime,appName from notification_history where notificationTime <? and notificationTime >? group by packageName order by case when ? = 1 then count else notificationTime end desc");
        query.m(1, endTime);
        query.m(2, startTime);
        query.m(3, sortByCount);
        return c1_2.g(this.database, new CancellationSignal(), new QueryCallable(this, query, 0), continuation);
    }

    public final Object groupByPackageAndSystemApp(long startTime, long endTime, int sortByCount, int systemApp, kotlin.coroutines.Continuation continuation) {
        g0_2 query = g0_2.a(4, "select count(*) as count,packageName,notificationTime,appName from notification_history where notificationTime <? and notificationTime >? and systemApp = ? group by packageName order by case when ? = 1 then count else notificationTime end desc");
        query.m(1, endTime);
        query.m(2, startTime);
        query.m(3, systemApp);
        query.m(4, sortByCount);
        return c1_2.g(this.database, new CancellationSignal(), new QueryCallable(this, query, 1), continuation);
    }
}
