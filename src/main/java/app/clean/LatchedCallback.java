/*
 * Carries a payload, a latch and a kind value into a package-stats observer stub;
 * CleanTaskRunnable passes a one-element Long array as payload and waits on the latch.
 */
package app.clean;

import binder.PackageStatsObserverStub;

import java.io.Serializable;
import java.util.concurrent.CountDownLatch;

public final class LatchedCallback extends PackageStatsObserverStub {
    public final int kind;
    public final Serializable payload;
    public final CountDownLatch latch;

    public LatchedCallback(Serializable payload, CountDownLatch latch, int kind) {
        super();
        this.kind = kind;
        this.payload = payload;
        this.latch = latch;
    }
}
