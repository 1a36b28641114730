package app.startup2;

import android.content.Context;

import com.velvonor.cleaner.biz.overlay.OverlayActivity;

import g2.o_2;

import h2.k_2;

import app.util3.f_2;

import java.util.List;
import java.util.concurrent.ExecutionException;

import app.ui.d_2;

import q2.c_2;

import r2.j_2;

/**
 * Runnable whose work is chosen by mode: 0 runs the list check below, any other value starts
 * OverlayActivity.
 */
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
                k_2 scanState = k_2.g0(context);
                try {
                    // get() blocks the running thread until the future completes.
                    List list = (List) scanState.h0().get();
                    if (list != null && !list.isEmpty()) {
                        // A list with exactly one entry returns without calling o_2.n.
                        if (list.size() > 1) {
                            c_2 aliveTask = new q2.a_2(scanState, "AliveWorker", 1);
                            ((d_2) scanState.x).r(aliveTask);
                            ((j_2) aliveTask.c.e).get();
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
