package app.flow;

import ae.c_2;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient c_2 owner;

    public FlowAbortException(c_2 owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    /**
     * The stack trace stays empty, so aborting a flow never walks the stack.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
