package ui.guide

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The guide animation as a block to launch: it runs runGuideAnimation in the launching scope, so
 * the animation repeats until that scope ends.
 */
class GuideAnimationSuspendLambda(
    private val fragment: PackageUsagePermissionGuideFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.runGuideAnimation(scope)
    }
}
