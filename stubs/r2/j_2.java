// Stand-in for WorkManager's operation result future (obfuscated r2.j_2): set once with the success state (j) or the failure (k).
package r2;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class j_2 extends AbstractResolvableFuture<Object> {
    public boolean j(Object state) {
        return set(state);
    }

    public boolean k(Throwable failure) {
        return setException(failure);
    }
}
