/*
 * Waits a random 1.6 to 3.6 seconds, collects the scanner's clean candidates, and then waits a
 * little more, depending on the elapsed time, before it returns them.
 */
package app.refresh

import app.random.RandomSource
import kotlinx.coroutines.delay

class DelayedRefreshCoroutine(private val owner: CoolerResultViewModel) {

    suspend fun run(): ArrayList<*> {
        val startTime = System.currentTimeMillis()
        delay(RandomSource.serialRandom.nextLongRange(1600L, 3600L))

        val result = owner.scanner.collectCleanCandidates()

        // Extra wait that depends on how long the first phase took
        val elapsed = System.currentTimeMillis() - startTime
        // A wait of 1700 ms plus a 100 ms scan gives 1800 ms, which adds 3200 ms more.
        if (elapsed < 2000L) {
            delay(3200L)
        } else if (elapsed < 3600L) {
            delay(2000L)
        }

        return result
    }
}
