package app.flow2

import kotlinx.coroutines.flow.Flow

/**
 * Collects a connection's values into a callback.
 */
object ConnectionCollector {
    /** Suspends until source completes, handing every value to callback. */
    @JvmStatic
    suspend fun collect(source: Flow<Any?>, callback: ConnectionCallback) {
        source.collect { value -> callback.emit(value) }
    }
}
