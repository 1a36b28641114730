package app.boost

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The boost scan animation: the status line runs through the launchable apps' names while the
 * fragment's scope is active.
 */
class ScanAnimCoroutine(private val fragment: BoostScanAnimFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context ?: return
        val pm = context.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val labels = pm.queryIntentActivities(launcher, 0).map { it.loadLabel(pm).toString() }
        for (label in labels) {
            if (!scope.isActive || fragment.badParent) return
            fragment.tvStatus?.text = label
            delay(STEP_MS)
        }
    }

    private companion object {
        const val STEP_MS = 80L
    }
}
