/*
 * Runs one of three splash actions picked by kind: 0 finishes the activity, 1 shows the ad loader
 * stored on it with a SplashCallback, and any other value opens the main screen.
 */
package splash;

import com.velvonor.cleaner.biz.splash.SplashActivity;

import ads.ResultListener2;

import app.util3.f_2;

/** @noinspection ClassCanBeRecord */
public final class SplashRunnable implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity, int i) {
        kind = i;
        activity = splashActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SplashActivity arg = this.activity;
        switch (kind) {
            case 0:
            {
                f_2.i(arg, "this$0");
                arg.finish();
                return;
            }
            case 1:
            {
                f_2.i(arg, "this$0");
                // Kind 1 expects adLoader to have been stored earlier, as SplashResultListener
                // does when privacy is not yet agreed.
                ResultListener2 adLoader = arg.adLoader;
                f_2.f(adLoader);
                adLoader.show(arg, new SplashCallback(arg, 0));
                return;
            }
            default:
                f_2.i(arg, "this$0");
                SplashActivity.startMainActivity(arg);
                return;
        }
    }
}
