package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The emit call of a flow collector as a three-argument function: collector, value, continuation.
 */
public final class EmitFunction extends Lambda implements Function3 {
    public static final EmitFunction INSTANCE = new EmitFunction();

    private EmitFunction() {
        super(3);
    }

    @Override
    public Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
