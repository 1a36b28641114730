package splash;

import com.velvonor.cleaner.biz.splash.SplashActivity;

import ads.AdActivityListener;

/** @noinspection ClassCanBeRecord */
public final class SplashCallback implements AdActivityListener {
    public final int kind;
    public final SplashActivity activity;

    public SplashCallback(SplashActivity splashActivity, int i) {
        kind = i;
        activity = splashActivity;
    }

    /**
     * Closing the ad does nothing here: the main screen was opened when it showed (or when it
     * failed to show).
     */
    @Override
    public final void onHidden() {}

    @Override
    public final void onShowFailed() {
        int kind = this.kind;
        SplashActivity arg = this.activity;
        switch (kind) {
            case 0:
                SplashActivity.startMainActivity(arg);
                return;
            default:
                SplashActivity.startMainActivity(arg);
                return;
        }
    }

    /**
     * A shown ad also sets insertAdShown before opening the main screen; a failed show does not
     * set it.
     */
    @Override
    public final void onShown() {
        int kind = this.kind;
        SplashActivity arg = this.activity;
        switch (kind) {
            case 0:
                arg.insertAdShown = true;
                SplashActivity.startMainActivity(arg);
                return;
            default:
                arg.insertAdShown = true;
                SplashActivity.startMainActivity(arg);
                return;
        }
    }
}
