package notification

import app.notification.NLServiceAliveChecker
import com.velvonor.cleaner.biz.notification_hide.NLService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job NLService starts when it is created: checks that the listener gets connected, and
 * re-enables it (then raises the tip) when it does not. Invoked with the job as receiver.
 */
class NotificationController(
    val service: NLService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<Any?, Continuation<Unit>, Any?> {

    private val body: suspend (Any?) -> Unit = { scope ->
        NLServiceAliveChecker.checkAlive(scope as CoroutineScope)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Continuation<Unit>): Any? =
        (body as Function2<Any?, Continuation<Unit>, Any?>).invoke(receiver, continuation)
}
