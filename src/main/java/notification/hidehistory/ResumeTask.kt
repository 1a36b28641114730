package notification.hidehistory

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job run on every resume of the history screen: refreshes whether there is history, which
 * the statistics menu item follows.
 */
class ResumeTask(
    val fragment: NotificationHideFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend (CoroutineScope) -> Unit = {
        fragment.updateEmptyState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
