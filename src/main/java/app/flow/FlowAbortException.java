/*
 * CancellationException that records the FlowCollector it came from. Overriding fillInStackTrace
 * installs an empty stack instead of walking the real one.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    /**
     * Marked transient, so the collector stays out of Java serialization of the exception.
     */
    public final transient FlowCollector owner;

    public FlowAbortException(FlowCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
