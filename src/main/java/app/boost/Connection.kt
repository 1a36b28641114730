package app.boost

import app.cleaner.apps.AppLister
import kotlinx.coroutines.CoroutineScope

/**
 * The boost scan, run off the main thread: the running apps that may be closed, whitelist applied.
 */
class Connection(private val worker: BoostWorker, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (worker.boostState.value as AppLister).collectCleanCandidates()
}
