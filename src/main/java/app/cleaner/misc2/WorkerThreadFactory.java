/*
 * Names threads CleanerWorker-N from ThreadUtils.threadCounter, so the first thread is
 * CleanerWorker-1.
 */
package app.cleaner.misc2;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "CleanerWorker-" + ThreadUtils.threadCounter.incrementAndGet());
    }
}
