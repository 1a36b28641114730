/*
 * Runnable whose mode picks one of two startup jobs. Mode 0 blocks on WorkManager to inspect the
 * unique work named "AliveWorker". It calls o_2.n when no such work exists, or after cancelling it
 * when duplicates are found. Any other mode starts OverlayActivity.
 */
package app.startup2;

import android.content.Context;

import com.velvonor.cleaner.biz.overlay.OverlayActivity;

import g2.o_2;

import androidx.work.WorkManager;

import app.util3.f_2;

import java.util.List;
import java.util.concurrent.ExecutionException;




public final class StartupTask implements Runnable {
    public final int mode;
    public final Context context;

    public StartupTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        int currentMode = mode;
        Context context = this.context;
        switch (currentMode) {
            case 0:
                f_2.i(context, "$context");
                WorkManager scanState = WorkManager.getInstance(context);
                try {
                    // get() waits for WorkManager's answer, so this mode blocks its calling
                    // thread; an interrupted or failed query ends the task quietly.
                    List list = (List) scanState.getWorkInfosForUniqueWork("AliveWorker").get();
                    if (list != null && !list.isEmpty()) {
                        // Exactly one entry means nothing is done. More than one entry gets the
                        // unique work cancelled, and that cancellation is waited for, before o_2.n
                        // runs.
                        if (list.size() > 1) {
                            scanState.cancelUniqueWork("AliveWorker").getResult().get();
                            o_2.n(context);
                            return;
                        }
                        return;
                    }
                    o_2.n(context);
                    return;
                } catch (ExecutionException | InterruptedException unused) {
                    return;
                }
            default:
                f_2.i(context, "$ctx");
                OverlayActivity.Companion.start(context);
                return;
        }
    }
}
