package junk;

import ads.AdActivityListener;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import com.velvonor.cleaner.biz.clean.CleanActivity$setView$2$3$1$1$onShow$1;

/**
 * Ad listener with two behaviours picked by $r8$classId. 0 finishes the activity on hide and
 * ignores show; other values end the cleaning fragment's animation on hide and hand a
 * lifecycle observer to f.a on show.
 */
public final class CleanCallback implements AdActivityListener {
    public final /* synthetic */ int $r8$classId;
    public final CleanActivity activity;

    public /* synthetic */ CleanCallback(CleanActivity cleanActivity, int i10) {
        this.$r8$classId = i10;
        this.activity = cleanActivity;
    }

    @Override
    public final void onShowFailed() {
        // A failed show still finishes the activity for 0, as hiding the ad does.
        if (this.$r8$classId == 0) {
            this.activity.finish();
        }
    }

    @Override
    public final void onHidden() {
        switch (this.$r8$classId) {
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
        switch (this.$r8$classId) {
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
