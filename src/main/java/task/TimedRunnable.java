package task;

import android.widget.ProgressBar;

import com.velvonor.cleaner.biz.splash.SplashActivity;

/**
 * Fills the splash progress bar in 100 equal ticks over durationMillis and opens the main screen
 * when it is full. SplashActivity.postProgress removes it when a faster chain takes over.
 */
public final class TimedRunnable implements Runnable {
    public final SplashActivity activity;
    public final long durationMillis;
    public final int kind;

    public TimedRunnable(SplashActivity activity, long durationMillis, int kind) {
        this.activity = activity;
        this.durationMillis = durationMillis;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ProgressBar progressBar = activity.progressBar;
        if (progressBar.getProgress() >= progressBar.getMax()) {
            SplashActivity.startMainActivity(activity);
            return;
        }
        progressBar.setProgress(progressBar.getProgress() + 1);
        activity.handler.postDelayed(this, Math.max(1L, durationMillis / 100));
    }
}
