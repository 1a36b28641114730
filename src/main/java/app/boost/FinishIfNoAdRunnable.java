/*
 * Both values of kind run the same steps: tryShowAd is called and BoostActivity.finish follows
 * only on a false result, so kind does not change the outcome.
 */
package app.boost;

import android.app.Activity;

import app.cleaner.misc.ActionDispatcher;
import com.velvonor.cleaner.biz.boost.BoostActivity;

// Finishes the activity when the ad callback reports that no ad was shown.
public final class FinishIfNoAdRunnable implements Runnable {
    public final BoostActivity activity;
    public final int kind;
    public final nd.a_2 tryShowAd;

    public FinishIfNoAdRunnable(ActionDispatcher tryShowAd, BoostActivity activity, int kind) {
        this.kind = kind;
        // The method reference adapts the ActionDispatcher to nd.a_2, so the i call in run reaches
        // the dispatcher's invoke.
        this.tryShowAd = tryShowAd::invoke;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                int state = BoostActivity.STATE_NONE;
                nd.a_2 showAd = this.tryShowAd;
                Activity boostActivity = this.activity;
                i8.f_2.i(showAd, "$tryShowAd");
                i8.f_2.i(boostActivity, "this$0");
                // The result is unboxed from Boolean; a true result leaves the activity open.
                if (!((Boolean) showAd.i()).booleanValue()) {
                    boostActivity.finish();
                    return;
                }
                return;
            }
            default: {
                int state = BoostActivity.STATE_NONE;
                nd.a_2 showAd = this.tryShowAd;
                Activity boostActivity = this.activity;
                i8.f_2.i(showAd, "$tryShowAd");
                i8.f_2.i(boostActivity, "this$0");
                if (!((Boolean) showAd.i()).booleanValue()) {
                    boostActivity.finish();
                    return;
                }
                return;
            }
        }
    }
}
