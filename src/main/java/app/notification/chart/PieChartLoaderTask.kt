package app.notification.chart

import app.statistics.FilterArgument
import chart.FilterStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job that loads the pie of filter into store (a RecentFileAdapter); launched with the scope as
 * receiver.
 */
class PieChartLoader(
    val filter: FilterArgument,
    val store: FilterStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val body: suspend (CoroutineScope) -> Unit = {
        pieChartLoader(filter, store as RecentFileAdapter)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
