package batteryinfo

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The battery scan animation: the Lottie view loops and the status line runs through the
 * launchable apps' names while the fragment's scope is active.
 */
class ScanAnimation(private val fragment: BatteryScanFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context ?: return
        fragment.lottieView?.let {
            it.repeatCount = -1
            it.playAnimation()
        }
        val pm = context.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val labels = pm.queryIntentActivities(launcher, 0).map { it.loadLabel(pm).toString() }
        for (label in labels) {
            if (!scope.isActive || fragment.badParent) return
            fragment.statusView?.text = label
            delay(STEP_MS)
        }
    }

    private companion object {
        const val STEP_MS = 80L
    }
}
