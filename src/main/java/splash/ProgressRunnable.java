/*
 * Advances the splash progress bar by step on each tick and reposts itself on the activity's
 * handler until the bar reaches 100; at that point it runs onComplete instead of reposting. It
 * stops without reposting once the activity is finishing.
 */
package splash;

import android.widget.ProgressBar;

import com.velvonor.cleaner.biz.splash.SplashActivity;

import core.AppContext;

import app.util3.f_2;

/** @noinspection ClassCanBeRecord */
public final class ProgressRunnable implements Runnable {
    public final SplashActivity activity;
    public final Runnable onComplete;
    public final int step;
    /**
     * In units of 100 ms: interval 3 waits 300 ms between ticks.
     */
    public final long interval;

    public ProgressRunnable(SplashActivity splashActivity, Runnable runnable, int i, long j) {
        activity = splashActivity;
        onComplete = runnable;
        step = i;
        interval = j;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        activity.getClass();
        if (AppContext.isFinishing(activity)) {
            return;
        }
        ProgressBar progressBar = activity.progressBar;
        if (progressBar == null) {
            f_2.C("progressBar");
            throw null;
        }
        // Uses >= because step may overshoot. With step 30 from 0, the bar goes 30, 60, 90, then
        // 120 clamped by the bar, and the next run completes.
        if (progressBar.getProgress() >= 100) {
            onComplete.run();
            return;
        }
        ProgressBar progressBar2 = activity.progressBar;
        if (progressBar2 == null) {
            f_2.C("progressBar");
            throw null;
        }
        progressBar2.setProgress(progressBar2.getProgress() + step);
        activity.handler.postDelayed(this, interval * 100);
    }
}
