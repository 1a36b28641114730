package app.storage.dao

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The suspending queries of the notification history, as Kotlin callers see them. The first three
 * are the DAO's own; the others run here on the DAO's database.
 */
interface NotificationHistoryQueries {
    suspend fun countBySystemApp(systemApp: Int): Any?

    suspend fun groupByPackageSince(startTime: Long, endTime: Long, sortByCount: Int): Any?

    suspend fun groupByPackageAndSystemApp(startTime: Long, endTime: Long, sortByCount: Int, systemApp: Int): Any?

    /** Rows not flagged deleted. */
    suspend fun count(): Int {
        val dao = this as NotificationHistoryDao
        val query = r1.g0_2.a(0, "SELECT COUNT(*) FROM notification_history WHERE deleted = 0")
        return (run(dao, QueryCallable(dao, query, 5)) as Int?) ?: 0
    }

    /** Per-day counts of one package, oldest day first. */
    suspend fun stats(packageName: String): Array<NotificationStatisticsQueryChartResult> {
        val dao = this as NotificationHistoryDao
        val query = r1.g0_2.a(1, "select count(*) as count, notificationTime as time from notification_history where packageName = ? group by notificationTimeStr order by notificationTime")
        query.g(1, packageName)
        @Suppress("UNCHECKED_CAST")
        return run(dao, QueryCallable(dao, query, 3)) as Array<NotificationStatisticsQueryChartResult>
    }

    /** Stores the rows; a row whose key is stored already replaces it. */
    suspend fun insert(entities: List<NotificationHistoryEntity>) {
        val dao = this as NotificationHistoryDao
        run(dao, Callable {
            dao.database.b()
            dao.database.c()
            try {
                for (entity in entities) {
                    dao.__insertionAdapterOfNotificationHistoryEntity.insert(entity)
                }
                dao.database.n()
            } finally {
                dao.database.j()
            }
        })
    }

    /** Deletes every row. */
    suspend fun clear() {
        val dao = this as NotificationHistoryDao
        run(dao, Callable {
            val shared = dao.__upsertionAdapterOfNotificationHistoryEntity
            val statement = shared.a()
            dao.database.c()
            try {
                statement.C()
                dao.database.n()
            } finally {
                dao.database.j()
                shared.c(statement)
            }
        })
    }

    private suspend fun run(dao: NotificationHistoryDao, callable: Callable<*>): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            q8.c1_2.g(dao.database, CancellationSignal(), callable, continuation)
        }
}
