/*
 * Applies new connection settings while holding the writer lock and then the connection state
 * lock. Inside those locks it records the combined settings, schedules a follow-up task and writes
 * the settings out. After releasing them it shifts each flow-controlled stream's window by the
 * change in initial window size.
 */
package session

import java.io.IOException
import refs.Ref
import okhttp3.internal.concurrent.Task as NamedTask

class SettingsUpdateTask(name: String, private val connection: Connection,private val settings: Settings
) : NamedTask(name, true) {
    /**
     * Always false, so the applied settings come from merging the current settings and then the
     * incoming ones.
     */
    private val merge: Boolean = false

    override fun runOnce(): Long {
        val connection = connection
        val settings = settings
        val merge = merge
        val p = Ref<Settings>()
        val state = connection.state
        var delta = 0L
        var streams: Array<FlowControlStream>? = null
        synchronized(state.writer) {
            synchronized(state) {
                val oldInitialWindowSize = state.currentSettings.initialWindowSize()
                val s = if (merge) settings
                else Settings().run {
                    mergeFrom(state.currentSettings)
                    mergeFrom(settings)
                    this
                }
                p.value = s
                // For example, an old window of 65535 and a new one of 131070 gives a delta of
                // 65535. A smaller new window gives a negative delta.
                delta = p.value.initialWindowSize().toLong() - oldInitialWindowSize
                // Adjust the flow control window for new or existing streams.
                if (delta != 0L && state.flowStreams.isNotEmpty()) {
                    // The streams are copied here and adjusted after both locks are released, each
                    // under its own monitor.
                    streams = state.flowStreams.values.toTypedArray()
                }
                state.currentSettings = p.value
                state.taskQueue.schedule(ScanState("${" onSettings"}${state.name}", state, p, 0), 0)
            }
            try {
                state.writer.writeSettings(p.value)
            } catch (e: IOException) {
                state.failConnection(e)
            }
        }

        // Shift each stream's window by the change and wake writers when it grows.
        streams?.forEach { stream ->
            synchronized(stream) {
                stream.windowSize += delta
                if (delta > 0L) {
                    (stream as Object).notifyAll()
                }
            }
        }
        // Returning -1 keeps the task from being scheduled again.
        return -1
    }
}
