package app.analyzer2;

import com.velvonor.cleaner.biz.analyzer.AnalyzeActivity;
import com.velvonor.cleaner.biz.battery.BatterySaverActivity;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;

import app.cleaner.ui.BaseActivity;
import app.util2.Utils;

import ads.AdError;
import ads.ResultListener;
import ads.ResultListener2;

/**
 * Ad load callback that stores the result on one of five activities chosen by type: 0 Analyze, 1
 * BatterySaver, 2 Boost, 3 Clean, any other value JaltaRia. The activity passed in must be of
 * that class, or onDataReady throws ClassCastException.
 */
public final class ActivityFieldBinder extends ResultListener {
    public final int type;
    public final BaseActivity activity;

    public ActivityFieldBinder(BaseActivity baseActivity, int type) {
        super(0);
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void onItemSelected(AdError adError) {
        // The failure is reported the same way for every type.
        switch (this.type) {
            case 0:
                Utils.reportAdRevenue(adError);
                return;
            case 1:
                Utils.reportAdRevenue(adError);
                return;
            case 2:
                Utils.reportAdRevenue(adError);
                return;
            case 3:
                Utils.reportAdRevenue(adError);
                return;
            default:
                Utils.reportAdRevenue(adError);
                return;
        }
    }

    // stores the loaded ad on the activity selected by type
    @Override
    public final void onDataReady(ResultListener2 resultListener2) {
        int type = this.type;
        BaseActivity baseActivity = this.activity;
        switch (type) {
            case 0:
                ((AnalyzeActivity) baseActivity).adHelper = resultListener2;
                return;
            case 1:
                ((BatterySaverActivity) baseActivity).adHelper = resultListener2;
                return;
            case 2:
                ((BoostActivity) baseActivity).boostAd = resultListener2;
                return;
            case 3:
                ((CleanActivity) baseActivity).cleanAd = resultListener2;
                return;
            default:
                ((JaltaRiaActivity) baseActivity).adHolder = resultListener2;
                return;
        }
    }
}
