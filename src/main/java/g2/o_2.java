/*
 * Registers AliveWorker with WorkManager to run about every fifteen minutes, the shortest period
 * WorkManager allows for periodic work.
 */
package g2;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.velvonor.cleaner.alive.AliveWorker;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the keep-alive worker (AliveWorker) as the unique periodic work "AliveWorker".
 */
public final class o_2 {
    private o_2() {
    }

    public static void n(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(AliveWorker.class, 15L, TimeUnit.MINUTES).build();
        // KEEP leaves already scheduled work under this name untouched, so repeated calls neither
        // duplicate nor restart it.
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("AliveWorker", ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
