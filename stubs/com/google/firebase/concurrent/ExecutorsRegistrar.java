// Stand-in for Firebase's executors registrar (a service, not on the class path): its shared executors, which no Firebase component uses here, so none is made.
package com.google.firebase.concurrent;

import common.LazyValue;

public final class ExecutorsRegistrar {
    public static final LazyValue a = new LazyValue();
    public static final LazyValue b = new LazyValue();
    public static final LazyValue c = new LazyValue();

    private ExecutorsRegistrar() {
    }
}
