package notification.hidehistory

import com.velvonor.cleaner.storage.database.CleanerDataBase
import kotlin.coroutines.Continuation

/**
 * The job that deletes the whole notification history; invoked with its job as receiver.
 */
class HistoryClearer(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<Any?, Continuation<Unit>, Any?> {

    private val body: suspend (Any?) -> Unit = {
        CleanerDataBase.instance.notificationHistoryDao().clear()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Continuation<Unit>): Any? =
        (body as Function2<Any?, Continuation<Unit>, Any?>).invoke(receiver, continuation)
}
