/*
 * Supplies an ExecutorScheduler for one of four executor kinds. create hands the container to
 * createExecutor, which passes container.c a key for Executor under that kind's qualifier and
 * wraps what comes back. The static instances fix kinds 0 to 3, for the I/O, main, computation and
 * background qualifiers.
 */
package di.providers;

import androidx.appcompat.widget.k3_2;

import executors.BackgroundExecutorKey;
import executors.ComputationExecutorKey;
import executors.IoExecutorKey;
import executors.MainExecutorKey;

import app.util3.AdapterFactory;
import app.util3.Intrinsics;
import app.util3.TypeKey;

import java.util.concurrent.Executor;

import scheduling.ExecutorScheduler;

public final class ExecutorProvider implements AdapterFactory {
    /**
     * One shared instance per kind; kind is the only state.
     */
    public static final ExecutorProvider ioExecutor = new ExecutorProvider(0);
    public static final ExecutorProvider mainExecutor = new ExecutorProvider(1);
    public static final ExecutorProvider computationExecutor = new ExecutorProvider(2);
    public static final ExecutorProvider backgroundExecutor = new ExecutorProvider(3);
    public final int kind;

    public ExecutorProvider(int kind) {
        this.kind = kind;
    }

    public final ExecutorScheduler createExecutor(k3_2 container) {
        switch (kind) {
            case 0: {
                Object executor = container.c(new TypeKey(IoExecutorKey.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                // The result is cast to Executor, so a value of another type fails here with
                // ClassCastException.
                return new ExecutorScheduler((Executor) executor);
            }
            case 1: {
                Object executor = container.c(new TypeKey(MainExecutorKey.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorScheduler((Executor) executor);
            }
            case 2: {
                Object executor = container.c(new TypeKey(ComputationExecutorKey.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorScheduler((Executor) executor);
            }
            // Kind 3 and every value outside 0 to 2 land here and use the background qualifier.
            default: {
                Object executor = container.c(new TypeKey(BackgroundExecutorKey.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorScheduler((Executor) executor);
            }
        }
    }

    @Override
    public final Object create(k3_2 container) {
        // The container is passed through unchanged, and each call builds a new ExecutorScheduler.
        return createExecutor(container);
    }
}
