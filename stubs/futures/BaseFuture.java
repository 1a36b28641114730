// Stand-in for the base future of the androidx concurrent-futures library.
package futures;

import executors.ResultFuture;

public final class BaseFuture {
    /** Stored in place of a null result. */
    public static final Object NULL_VALUE = new Object();
    public static final AtomicHelper atomicHelper = new AtomicHelper();

    private BaseFuture() {
    }

    /** Wakes the future's waiters; the stand-in has none. */
    public static void complete(ResultFuture future) {
    }

    public static final class AtomicHelper {
        public boolean casValue(ResultFuture future, Object expected, Object value) {
            synchronized (future) {
                if (future.value != expected) {
                    return false;
                }
                future.value = value;
                return true;
            }
        }
    }
}
