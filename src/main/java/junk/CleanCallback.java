package junk;

import ads.AdActivityListener;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import com.velvonor.cleaner.biz.clean.CleanActivity$setView$2$3$1$1$onShow$1;

/**
 * Ad listener with two behaviours picked by kind. 0 finishes the activity on hide and
 * ignores show; other values end the cleaning fragment's animation on hide and hand a
 * lifecycle observer to f.a on show.
 */
public final class CleanCallback implements AdActivityListener {
    public final int kind;
    public final CleanActivity activity;

    public CleanCallback(CleanActivity cleanActivity, int kind) {
        this.kind = kind;
        this.activity = cleanActivity;
    }

    @Override
    public final void onShowFailed() {
        // A failed show still finishes the activity for 0, as hiding the ad does.
        if (this.kind == 0) {
            this.activity.finish();
        }
    }

    @Override
    public final void onHidden() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                JunkCleaningFragment cleanHelper = this.activity.cleanHelper;
                // cleanHelper must already be set by the time the ad hides.
                i8.f_2.f(cleanHelper);
                cleanHelper.finishAnimation();
                return;
        }
    }

    @Override
    public final void onShown() {
        switch (this.kind) {
            case 0:
                return;
            default:
                CleanActivity cleanActivity = this.activity;
                // Registered on the activity's lifecycle, so it runs once the activity is started
                // again after the ad.
                cleanActivity.f.a(new CleanActivity$setView$2$3$1$1$onShow$1(cleanActivity));
                return;
        }
    }
}
