/*
 * Loads a page of notification history for the view model's packageName, newest first and strictly
 * older than lastTime, within the filter's time window. Each row becomes a
 * NotificationHistoryItem. The loader then updates hasMore and, if currentFilter still equals the
 * filter it was given, replaces or extends items. isLoading is set while the query runs.
 */
package app.notification.chart

import android.os.CancellationSignal
import app.notification.history.NotificationHistoryItem
import app.packages.CleanerDatabaseHolder
import app.sqlite.SqlQuery
import app.statistics.FilterArgument
import app.storage.dao.NotificationHistoryEntity
import app.storage.dao.QueryCallable
import graphics.DrawableUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Load notification history items from database.
suspend fun HistoryViewModel.notificationHistoryLoader(
    useCache: Boolean,
    loadMore: Boolean,
    filter: FilterArgument,
    lastTime: Long
) {
    isLoading = true
    // Reload as many items as are already shown, otherwise a single page.
    val pageKey: Int = if (useCache && !loadMore) items.value?.size ?: 20 else 20
    val (startTime, endTime) = com.bumptech.glide.e_2.d(filter.selectedTime)
    val dao = CleanerDatabaseHolder.getDatabase().notificationDao()
    // Placeholders are 1-based: 1 package, 2 the paging cursor (rows older than lastTime), 3 and 4
    // the exclusive bounds of the window, 5 the row limit.
    val query = SqlQuery.acquire(
        5,
        "select * from notification_history where packageName=? and notificationTime < ? and notificationTime >? and notificationTime <? order by notificationTime desc limit ?"
    )
    val pkg = packageName
    if (pkg == null) {
        // In SQL, `=` against NULL is never true, so a null package matches no rows.
        query.bindNull(1)
    } else {
        query.bindString(1, pkg)
    }
    query.bindLong(2, lastTime)
    query.bindLong(3, startTime)
    query.bindLong(4, endTime)
    query.bindLong(5, pageKey.toLong())
    @Suppress("UNCHECKED_CAST")
    val entities = DrawableUtils.execute(
        dao.database,
        CancellationSignal(),
        QueryCallable(dao, query, 4)
    ) as Array<NotificationHistoryEntity>
    // map runs sequentially, so each row switches to Dispatchers.Default in turn rather than
    // concurrently.
    val newItems = entities.map { entity ->
        withContext(Dispatchers.Default) { NotificationHistoryItem(entity, com.bumptech.glide.d_2.q().findApp(entity.packageName)) }
    }
    // A full page means more may exist; with pageKey 20 and exactly 20 rows left, this is true and
    // the next load returns none.
    hasMore.postValue(newItems.size >= pageKey)
    // This is cleared before the filter check, so a stale result still ends the loading state.
    isLoading = false
    if (currentFilter == filter) {
        // With the cache the fetched rows replace the list; otherwise the older page follows the
        // items already shown (the list is newest first).
        val combined = if (useCache) {
            newItems.toList()
        } else {
            val current: Collection<NotificationHistoryItem> = items.value ?: emptyList()
            current + newItems.toList()
        }
        items.value = combined
    }
}
