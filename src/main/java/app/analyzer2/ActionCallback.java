/*
 * Reacts to an ad's hidden, shown and failed-to-show events for one screen, chosen by type: 0 is
 * the analyzer, 1 the boost screen, and any other value the cooler. The owner must be an instance
 * of the matching class, because onHidden and onShown cast it and throw ClassCastException
 * otherwise.
 */
package app.analyzer2;

import com.velvonor.cleaner.biz.analyzer.AnalyzeActivity;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.cpu.CoolerActivity;
import com.velvonor.cleaner.biz.cpu.CoolerActivity$setView$1$1$1$1$onShow$1;

import app.cleaner.ui.FragmentContainerActivity;
import app.refresh.CoolerResultFragment;

import ads.AdActivityListener;

public final class ActionCallback implements AdActivityListener {
    public final int type;
    public final FragmentContainerActivity owner;

    public ActionCallback(FragmentContainerActivity fragmentContainerActivity, int type) {
        this.type = type;
        this.owner = fragmentContainerActivity;
    }

    @Override
    public final void onHidden() {
        int type = this.type;
        FragmentContainerActivity fragmentContainerActivity = this.owner;
        // After the ad closes, types 0 and 1 leave their screen, while the cooler stays open and
        // moves on to its result fragment.
        switch (type) {
            case 0:
                ((AnalyzeActivity) fragmentContainerActivity).finish();
                return;
            case 1:
                ((BoostActivity) fragmentContainerActivity).finish();
                return;
            default:
                CoolerActivity coolerActivity = (CoolerActivity) fragmentContainerActivity;
                FragmentContainerActivity.replaceFragment(coolerActivity, new CoolerResultFragment(), true, 4);
                return;
        }
    }

    @Override
    public final void onShown() {
        // Only the cooler reacts when the ad appears, by registering its onShow observer.
        switch (this.type) {
            case 0:
            case 1:
                return;
            default:
                CoolerActivity coolerActivity = (CoolerActivity) this.owner;
                coolerActivity.f.a(new CoolerActivity$setView$1$1$1$1$onShow$1(coolerActivity));
                return;
        }
    }

    @Override
    public final void onShowFailed() {
        // A failed show still finishes the screen for types 0 and 1, as closing the ad does.
        if (this.type == 0 || this.type == 1) {
            // This calls finish on the base type without a cast, and the cooler keeps its screen
            // open without a result fragment when the show fails.
            this.owner.finish();
        }
    }
}
