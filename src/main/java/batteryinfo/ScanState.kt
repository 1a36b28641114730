package batteryinfo

import app.cleaner.apps.AppLister
import com.velvonor.cleaner.CleanerApp
import kotlinx.coroutines.CoroutineScope

/**
 * The battery saver scan, run off the main thread: the running apps that use the battery,
 * whitelist applied.
 */
class ScanState(private val work: BatterySaverWork, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        AppLister(CleanerApp.instance!!).collectCleanCandidates()
}
