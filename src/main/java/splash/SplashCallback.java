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
     * Ignoring the ad does nothing here, so leaving the splash screen waits for continue or
     * accept.
     */
    @Override
    public final void onIgnore() {}

    @Override
    public final void onContinue() {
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
     * Accepting also sets insertAdShown before opening the main screen; continuing does not set
     * it.
     */
    @Override
    public final void onAccept() {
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
