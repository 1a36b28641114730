/*
 * Runnable singleton that does nothing unless getNotificationHideEnabled is true. It first passes
 * any earlier job to ha.a_2.b, then stops if NLService.state is 2, and otherwise checks whether a
 * fixed package name appears in the set x_2.b returns for the app. With no match it sends
 * action_nlservice_died_tip through d_2.E. With a match it starts a new job around
 * NLServiceAliveChecker.checkAlive and keeps it in aliveCheckJob.
 */
package app.notification;

import android.util.Log;

import com.bumptech.glide.d_2;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.biz.notification_hide.NLService;
import com.velvonor.cleaner.biz.notification_hide.tip.NotificationHiddenTipService;
import com.velvonor.cleaner.storage.CleanerPref;

import app.coroutine.h_2;
import app.coroutine.i_2;

import i0.x_2;

import app.util3.f_2;

import java.util.Set;

import xd.c1_2;
import xd.d0_2;
import xd.i1_2;

public final class NLServiceAliveChecker2 implements Runnable {

    public static final NLServiceAliveChecker2 instance = new NLServiceAliveChecker2();

    /**
     * The last job started by run; the next run hands it to ha.a_2.b before anything else is
     * decided.
     */
    public static i1_2 aliveCheckJob;

    @Override
    public final void run() {
        if (!CleanerPref.INSTANCE.getNotificationHideEnabled())
            return;

        i1_2 job = aliveCheckJob;
        if (job != null) ha.a_2.b(job);

        if (NLService.state == 2)
            return;

        boolean enabled = false;

        CleanerApp app = CleanerApp.instance;
        f_2.f(app);
        Set enabledListenerPackages = x_2.b(app);
        f_2.h(enabledListenerPackages, "getEnabledListenerPackages(CleanerApp.get())");

        // An empty set, or a set without the fixed name, leaves enabled false and leads to the tip
        // path below.
        if (!enabledListenerPackages.isEmpty()) {
            for (Object pkg : enabledListenerPackages) {
                if (f_2.b((String) pkg, "com.example.cleaner")) {
                    enabled = true;
                    break;
                }
            }
        }
        if (!enabled) {
            if (NLService.state != 2) {
                Log.d("NLServiceAliveChecker", "onNotAlive");
                String tipTag = NotificationHiddenTipService.TAG;
                CleanerApp tipContext = CleanerApp.instance;
                f_2.f(tipContext);
                d_2.E(tipContext, "action_nlservice_died_tip");
            }
            return;
        }

        Log.d("NLServiceAliveChecker", "run: check NLServiceAlive, not connected");

        // Launch the alive check coroutine on the default dispatcher
        kotlin.jvm.functions.Function2<Object, Object, Object> block = (scope, continuation) -> NLServiceAliveChecker.INSTANCE.checkAlive((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        i_2 emptyContext = i_2.c;
        // 3 has both mask bits set, so context is always the empty context and start is always 1.
        i_2 context = (3 & 1) != 0 ? emptyContext : null;
        int start = (3 & 2) != 0 ? 1 : 0;
        kotlin.coroutines.CoroutineContext newContext = ha.a_2.n(emptyContext, context, true);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = d0_2.a;
        // The default dispatcher is added only when the combined context has no dispatcher.
        if (newContext != defaultDispatcher && newContext.get(kotlin.coroutines.ContinuationInterceptor.Key) == null) {
            newContext = newContext.plus(defaultDispatcher);
        }
        if (start == 0) {
            throw null;
        }
        i1_2 newJob;
        // With start fixed at 1, the else branch always runs and builds a plain i1_2; the c1_2
        // branch needs start 2.
        if (start == 2) {
            newJob = new c1_2(newContext, block);
        } else {
            newJob = new i1_2(newContext, true);
        }
        newJob.S(start, newJob, block);
        // Stored only after S returns, so the next run can hand this job to ha.a_2.b.
        aliveCheckJob = newJob;
    }
}
