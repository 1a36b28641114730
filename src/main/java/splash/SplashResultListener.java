/*
 * Receives ad-loader results for two hosts chosen by kind: 0 casts target to SplashActivity, and
 * any other value casts it to UninstallCleanView. For the splash, a loaded ad is kept until
 * privacy is agreed, and otherwise handed on through postProgress. For the uninstall view, it
 * reschedules a timeout so that it fires about 3000 ms after startTime.
 */
package splash;

import android.view.KeyEvent;

import androidx.activity.b_2;

import com.velvonor.cleaner.biz.splash.SplashActivity;
import com.velvonor.cleaner.biz.uninstallclean.UninstallCleanView;
import com.velvonor.cleaner.storage.CleanerPref;

import ads.AdError;
import ads.ResultListener;
import ads.ResultListener2;

import app.cleaner.misc2.ThreadUtils;
import app.runnables.DispatchRunnable;
import app.util2.Utils;
import core.AppContext;

/** @noinspection ClassCanBeRecord */
public final class SplashResultListener extends ResultListener {
    public final int kind;
    public final KeyEvent.Callback target;
    public final long startTime;

    public SplashResultListener(KeyEvent.Callback callback, long startTime, int kind) {
        super(0);
        this.kind = kind;
        target = callback;
        this.startTime = startTime;
    }

    @Override
    public final void onMessage(String str) {
        // Only kind 0 reacts. It marks the delay done and, if privacy was agreed, queues
        // SplashRunnable kind 2, which opens the main screen.
        switch (kind) {
            case 0:
            {
                SplashActivity activity = (SplashActivity) target;
                activity.delayFinished = true;
                if (CleanerPref.INSTANCE.getAgreePrivacy()) {
                    activity.postProgress(new SplashRunnable(activity, 2), 1L);
                }
                return;
            }
        }
    }

    @Override
    public final void onDataReady(ResultListener2 adLoader) {
        int kind = this.kind;
        long startTime = this.startTime;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0:
            {
                SplashActivity activity = (SplashActivity) target;
                activity.getClass();
                if (!AppContext.isFinishing(activity)) {
                    if (!CleanerPref.INSTANCE.getAgreePrivacy()) {
                        // Without the agreement the loader is only stored; SplashRunnable kind 1
                        // later shows it from this field.
                        activity.adLoader = adLoader;
                    } else {
                        // A load within 400 ms of startTime passes 4, and later loads pass 1:
                        // after 250 ms it is 4, after 900 ms it is 1.
                        activity.postProgress(new DispatchRunnable(4, adLoader, activity), System.currentTimeMillis() - startTime < 400L ? 4L : 1L);
                    }
                }
                return;
            }
            default:
            {
                UninstallCleanView uninstallCleanView = (UninstallCleanView) target;
                if (!AppContext.isFinishing(uninstallCleanView.activity)) {
                    uninstallCleanView.adLoader = adLoader;
                    b_2 timeoutTask = uninstallCleanView.timeoutTask;
                    // Nothing more happens once the view can finish, or before it has started;
                    // otherwise the pending timeout is cancelled and rescheduled.
                    if (!uninstallCleanView.canFinish) {
                        if (!uninstallCleanView.started) {
                            return;
                        }
                        uninstallCleanView.removeCallbacks(timeoutTask);
                        long elapsed = System.currentTimeMillis() - startTime;
                        // Keeps the timeout at 3000 ms after startTime: with 1200 ms elapsed it
                        // runs 1800 ms later, and past 3000 ms it runs at once.
                        if (elapsed > 3000) {
                            timeoutTask.run();
                            return;
                        } else {
                            ThreadUtils.runOnMainDelayed(timeoutTask, 3000 - elapsed);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onItemSelected(AdError adError) {
        switch (kind) {
            case 0:
                Utils.reportAdRevenue(adError);
                return;
            default:
                Utils.reportAdRevenue(adError);
                return;
        }
    }
}
