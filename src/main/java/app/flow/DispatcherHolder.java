/*
 * Publishes EmitFunction.INSTANCE as a static Function3, after passing it once through j_2.b(3,
 * ...) during class initialization.
 */
package app.flow;

import app.util3.j_2;

import kotlin.jvm.functions.Function3;

public abstract class DispatcherHolder {
    public static final Function3 dispatcher;

    static {
        EmitFunction emitFunction = EmitFunction.INSTANCE;
        j_2.b(3, emitFunction);
        dispatcher = emitFunction;
    }
}
