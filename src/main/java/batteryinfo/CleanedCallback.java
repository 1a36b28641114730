/*
 * Ties a result screen's ad to its end animation for three screens, chosen by kind: 0 battery
 * saver, 1 boost, and any other value cooler. Showing the ad hands a job built from the activity
 * and its result fragment to the activity's f.a. Hiding the ad calls finishAnimation on the
 * fragment. A failed show does nothing, so on that path the animation is not finished.
 */
package batteryinfo;

import ads.AdActivityListener;
import app.boost.BoostCompleteFragment;
import com.velvonor.cleaner.biz.battery.BatterySaverActivity;
import com.velvonor.cleaner.biz.battery.BatterySaverActivity$onCleaned$2$1$onShow$1;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.boost.BoostActivity$onCleaned$2$1$1$onShow$1;
import com.velvonor.cleaner.biz.cpu.CoolerActivity;
import com.velvonor.cleaner.biz.cpu.CoolerActivity$onCoolerCleaned$2$1$onShow$1;
import app.refresh.CompleteFragment;

public final class CleanedCallback implements AdActivityListener {

    public final Object activity;
    public final int kind;
    /**
     * For kind 0 and kinds 2 and above, this is the result fragment. For kind 1 the two fields
     * swap roles, with the BoostActivity here and the BoostCompleteFragment in activity.
     */
    public final Object data;

    public CleanedCallback(int kind, Object data, Object activity) {
        this.kind = kind;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final void onShowFailed() {
        return;
    }

    @Override
    public final void onHidden() {
        // Closing the ad ends the result fragment's animation. The fragment is read from data,
        // except for kind 1, where it is read from activity.
        switch (this.kind) {
            case 0:
                ((BatteryAnimFragment) this.data).finishAnimation();
                return;
            case 1:
                ((BoostCompleteFragment) this.activity).finishAnimation();
                return;
            default:
                ((CompleteFragment) this.data).finishAnimation();
                return;
        }
    }

    @Override
    public final void onShown() {
        // Showing passes the activity and its result fragment to the activity's f.a.
        switch (this.kind) {
            case 0:
                BatterySaverActivity saverActivity = (BatterySaverActivity) this.activity;
                saverActivity.f.a(new BatterySaverActivity$onCleaned$2$1$onShow$1(saverActivity, (BatteryAnimFragment) this.data));
                return;
            case 1:
                BoostActivity boostActivity = (BoostActivity) this.data;
                boostActivity.f.a(new BoostActivity$onCleaned$2$1$1$onShow$1(boostActivity, (BoostCompleteFragment) this.activity));
                return;
            default:
                // Every kind other than 0 and 1 is treated as the cooler screen, so both fields
                // must fit CoolerActivity and CompleteFragment.
                CoolerActivity coolerActivity = (CoolerActivity) this.activity;
                coolerActivity.f.a(new CoolerActivity$onCoolerCleaned$2$1$onShow$1(coolerActivity, (CompleteFragment) this.data));
                return;
        }
    }
}
