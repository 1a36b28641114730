/*
 * Loads the next page of non-deleted notification history older than the fragment's
 * lastRefreshTime, newest first, and hands it to the list on the UI thread. The query runs on the
 * IO dispatcher. Each row becomes an entity and then a display item. hasMore and lastRefreshTime
 * are updated before the post, so the next call continues after the oldest row loaded here.
 */
package notification.hidehistory

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.notification.history.HistoryItemLoader
import app.notification.history.NotificationHistoryItem
import app.packages.CleanerDatabaseHolder
import app.storage.dao.NotificationHistoryEntity
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NotificationHideFragment.triggerHistoryLoad(
    isRefresh: Boolean,
    pageSize: Int
) {
    // The holder carries the built list out of the IO block to the post call at the end.
    val ref = Ref.ObjectRef<MutableList<NotificationHistoryItem>>()
    withContext(Dispatchers.IO) {
        // A refresh reloads at least as many entries as are already shown.
        val limit = if (isRefresh) max(
            adapter.items.size,
            pageSize
        ) else pageSize
        val dao = CleanerDatabaseHolder.getDatabase().notificationHistoryDao()
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM NOTIFICATION_HISTORY WHERE notificationTime < ? AND deleted = 0 ORDER BY notificationTime DESC LIMIT ?",
            2
        )
        // Only rows strictly older than this time are returned, so the row at exactly that time is
        // not loaded again.
        query.bindLong(1, lastRefreshTime)
        query.bindLong(2, limit.toLong())
        val database = dao.database
        database.assertNotSuspendingTransaction()
        val cursor = query(database, query, false)
        val entities = try {
            val keyIndex = getColumnIndexOrThrow(cursor, "key")
            val packageNameIndex = getColumnIndexOrThrow(cursor, "packageName")
            val titleIndex = getColumnIndexOrThrow(cursor, "notificationTitle")
            val contentIndex = getColumnIndexOrThrow(cursor, "notificationContent")
            val timeIndex = getColumnIndexOrThrow(cursor, "notificationTime")
            val deletedIndex = getColumnIndexOrThrow(cursor, "deleted")
            val timeStrIndex = getColumnIndexOrThrow(cursor, "notificationTimeStr")
            val systemAppIndex = getColumnIndexOrThrow(cursor, "systemApp")
            val appNameIndex = getColumnIndexOrThrow(cursor, "appName")
            // The array is sized from the cursor's row count, and the loop fills one slot per row
            // in order.
            val result = arrayOfNulls<NotificationHistoryEntity>(cursor.count)
            var index = 0
            while (cursor.moveToNext()) {
                // The two flags are stored as integers and read as non-zero. appName is nullable,
                // so it is checked with isNull first.
                result[index] = NotificationHistoryEntity(
                    cursor.getString(keyIndex),
                    cursor.getString(packageNameIndex),
                    cursor.getString(titleIndex),
                    cursor.getString(contentIndex),
                    cursor.getLong(timeIndex),
                    cursor.getInt(deletedIndex) != 0,
                    cursor.getString(timeStrIndex),
                    cursor.getInt(systemAppIndex) != 0,
                    if (cursor.isNull(appNameIndex)) null else cursor.getString(appNameIndex),
                )
                index++
            }
            result
        } finally {
            // The cursor is closed and the query released even when getColumnIndexOrThrow throws
            // for a missing column.
            cursor.close()
            query.release()
        }

        ref.element = entities
            .map { entity ->
                withContext(Dispatchers.Default) {
                    // map converts the entities one at a time on the Default dispatcher, waiting
                    // for each withContext before the next.
                    HistoryItemLoader(entity, null).m(Unit) as NotificationHistoryItem
                }
            }
            .toMutableList()

        // A full page means more rows may exist. For example, limit 20 with 20 rows gives true,
        // while 13 rows gives false.
        hasMore = ref.element.size == limit
        ref.element.lastOrNull()?.let {
            // Rows are sorted newest first, so the last item holds the oldest time and becomes the
            // next cursor. On an empty result the cursor is left unchanged.
            lastRefreshTime = it.historyDb.notificationTime
        }
    }

    // Posting moves the adapter update onto the view's thread after the IO work has finished.
    recyclerView.post(
        // ListUpdateRunnable replaces (refresh) or extends the list, updates the loading row and the
        // empty state, stops the refresh indicator and clears the fragment's loading guard.
        ListUpdateRunnable(isRefresh, this, od.p_2().also { it.c = ref.element })
    )
}
