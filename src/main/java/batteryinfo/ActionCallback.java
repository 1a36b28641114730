package batteryinfo;

import ads.AdActivityListener;
import com.velvonor.cleaner.biz.battery.BatterySaverActivity;
import com.velvonor.cleaner.biz.battery.BatterySaverActivity$setView$2$2$1$1$onShow$1;
import app.cleaner.ui.FragmentContainerActivity;

/**
 * Kind 0 closes the activity when the ad is closed. Any other kind opens BatteryInfoFragment when
 * it is closed and, when it shows, hands a callback to f.a. A failed show closes kind 0 too.
 */
public final class ActionCallback implements AdActivityListener {

    public final BatterySaverActivity activity;
    public final int kind;

    public ActionCallback(BatterySaverActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onShowFailed() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onHidden() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return;
            default:
                FragmentContainerActivity.replaceFragment(this.activity, new BatteryInfoFragment(), true, 4);
                return;
        }
    }

    @Override
    public final void onShown() {
        switch (this.kind) {
            case 0:
                return;
            default:
                BatterySaverActivity saverActivity = this.activity;
                saverActivity.f.a(new BatterySaverActivity$setView$2$2$1$1$onShow$1(saverActivity));
                return;
        }
    }
}
