package notification.hidehistory

import app.notification.history.NotificationHistoryItem
import app.storage.dao.NotificationHistoryEntity
import com.velvonor.cleaner.storage.database.CleanerDataBase
import kotlin.coroutines.Continuation

/**
 * The job that removes one row from the history list: stores a copy of its record with deleted
 * set, so the history query (deleted = 0 only) no longer returns it. Invoked with its job as
 * receiver.
 */
class NotificationInserter(
    val item: NotificationHistoryItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<Any?, Continuation<Unit>, Any?> {

    private val body: suspend (Any?) -> Unit = {
        val record = item.historyDb
        CleanerDataBase.instance.notificationHistoryDao().insert(
            listOf(
                NotificationHistoryEntity(
                    record.key, record.packageName, record.notificationTitle, record.notificationContent,
                    record.notificationTime, true, record.notificationTimeStr, record.systemApp, record.appName
                )
            )
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Continuation<Unit>): Any? =
        (body as Function2<Any?, Continuation<Unit>, Any?>).invoke(receiver, continuation)
}
