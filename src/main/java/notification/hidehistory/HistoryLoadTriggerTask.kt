package notification.hidehistory

import app.notification.history.NotificationHistoryItem
import app.storage.dao.NotificationHistoryEntity
import app.storage.dao.QueryCallable
import com.velvonor.cleaner.storage.database.CleanerDataBase
import kotlin.coroutines.Continuation
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The job that loads one page of the fragment's history, older than its lastRefreshTime and
 * newest first; a refresh loads at least as many rows as are shown. The rows are handed to the
 * list on the UI thread by ListUpdateRunnable.
 */
class HistoryLoadTrigger(
    val fragment: NotificationHideFragment,
    val isRefresh: Boolean,
    val pageSize: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend (CoroutineScope) -> Unit = {
        val ref = od.p_2()
        withContext(Dispatchers.IO) {
            val limit = if (isRefresh) max(fragment.adapter.items.size, pageSize) else pageSize
            val dao = CleanerDataBase.instance.notificationHistoryDao()
            val query = r1.g0_2.a(2, "SELECT * FROM NOTIFICATION_HISTORY WHERE notificationTime < ? AND deleted = 0 ORDER BY notificationTime DESC LIMIT ?")
            query.m(1, fragment.lastRefreshTime)
            query.m(2, limit.toLong())
            @Suppress("UNCHECKED_CAST")
            val entities = QueryCallable(dao, query, 4).call() as Array<NotificationHistoryEntity>
            val appList = com.bumptech.glide.d_2.q()
            val items = entities.map { NotificationHistoryItem(it, appList.findApp(it.packageName)) }.toMutableList()
            // A full page means more rows may follow.
            fragment.hasMore = items.size == limit
            items.lastOrNull()?.let { fragment.lastRefreshTime = it.historyDb.notificationTime }
            ref.c = items
        }
        fragment.recyclerView.post(ListUpdateRunnable(isRefresh, fragment, ref))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
