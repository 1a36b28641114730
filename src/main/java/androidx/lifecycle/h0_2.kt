package androidx.lifecycle

import kotlin.coroutines.CoroutineContext

/**
 * The scope a live-value builder block runs in: values it emits go to target, set on context b.
 */
class h0_2(@JvmField val target: j_2, @JvmField val b: CoroutineContext)
