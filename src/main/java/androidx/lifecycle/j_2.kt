package androidx.lifecycle

import app.search.SearchFilterCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A live value computed by a block: the block runs when the value gets its first observer and is
 * cancelled when it has had none for timeoutMs.
 */
class j_2(context: Any?, private val timeoutMs: Long, block: SearchFilterCoroutine) : j0_2<Any?>() {
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private var running: Job? = null
    private var cancelling: Job? = null

    /** The block still to run; cleared once it has run to its end, so it never runs again. */
    @JvmField var m: SearchFilterCoroutine? = block

    override fun onActive() {
        super.onActive()
        cancelling?.cancel()
        cancelling = null
        val pending = m
        if (running == null && pending != null) {
            running = scope.launch {
                pending.run(h0_2(this@j_2, Dispatchers.Main.immediate))
                m = null
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        cancelling = scope.launch {
            delay(timeoutMs)
            if (!hasActiveObservers()) {
                running?.cancel()
                running = null
            }
        }
    }
}
