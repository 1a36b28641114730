/*
 * Handles the splash screen's clicks, picked by kind: 0 opens the privacy policy page, 1 opens the
 * terms of service page, and any other value finishes the activity.
 */
package splash;

import android.app.Activity;
import android.view.View;

import com.velvonor.cleaner.biz.splash.SplashActivity;

import core.AppContext;

import app.util3.f_2;

/** @noinspection ClassCanBeRecord */
public final class SplashClickListener implements View.OnClickListener {
    public final int kind;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity splashActivity, int i) {
        kind = i;
        activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) activity;
                f_2.i(splashActivity, "this$0");
                AppContext.openUrl(splashActivity, "https://docs.example/privacy");
                return;
            case 1:
                SplashActivity splashActivity2 = (SplashActivity) activity;
                f_2.i(splashActivity2, "this$0");
                AppContext.openUrl(splashActivity2, "https://docs.example/service");
                return;
            // Every kind other than 0 or 1 falls here, so a new click kind added without its own
            // case closes the splash screen.
            default:
                SplashActivity splashActivity3 = (SplashActivity) activity;
                f_2.i(splashActivity3, "this$0");
                splashActivity3.finish();
                return;
        }
    }
}
