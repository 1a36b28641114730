package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Emits one value of a live-value builder block: sets it on the block's live value.
 */
class g0_2(private val scope: h0_2, private val value: Any?, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(s: CoroutineScope) {
        scope.target.j(value)
    }
}
