/*
 * Casts owner's f to a Connection, then collects its source with block through
 * ConnectionCollector.
 */
package app.flow2

import androidx.lifecycle.d_2

class SuspendedCollector(
    private val owner: d_2,
    private val block: ConnectionCallback
) {
    suspend fun collect() {
        val connection = owner.f as Connection
        ConnectionCollector.collect(connection.source, block)
    }
}
