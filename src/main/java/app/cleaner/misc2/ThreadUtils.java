/*
 * Shared threading helpers: a pool of worker threads named by WorkerThreadFactory, and a Handler
 * on the main looper.
 */
package app.cleaner.misc2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.util3.Intrinsics;

public abstract class ThreadUtils {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final AtomicInteger threadCounter = new AtomicInteger(0);
    /**
     * Threads beyond CPU_COUNT start only when the queue is full. The unbounded
     * LinkedBlockingDeque never fills, so at most CPU_COUNT workers run.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(CPU_COUNT, CPU_COUNT * 2, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingDeque(), new WorkerThreadFactory());
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final void runOnMain(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        mainHandler.post(runnable);
    }

    public static final void runOnMainDelayed(Runnable r, long delay) {
        Intrinsics.checkNotNullParameter(r, "r");
        mainHandler.postDelayed(r, delay);
    }

    public static final void runInBackground(Runnable runnable) {
        // submit keeps any exception the task throws inside the returned Future, and that Future
        // is discarded here.
        executor.submit(runnable);
    }
}
