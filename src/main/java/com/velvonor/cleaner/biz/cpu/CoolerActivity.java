/*
 * Adapts the boost screen to cooling by overriding its view model, ad units and exit dialog. It
 * also changes the back key while a scan result is pending. The view model is resolved lazily and
 * its state drives both the back press and the observer registered in initData.
 */
package com.velvonor.cleaner.biz.cpu;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.f0_2;

import app.ads.base.AdUnitInfo;
import adconfig.AdUnits;
import app.ui.AlertDialogHolder;
import app.cleaner.misc.ActionHandler;
import app.cleaner.ui.CallbackObserver;
import app.cleaner.ui.CleanState;
import app.refresh.CoolerResultViewModel;
import app.filedetail.DialogShowListener;
import app.filedetail.ExitClickListener;
import launcher.AppLauncher;
import reflect.ClassRefs;
import app.boost.FinishIfNoAdRunnable;
import batteryinfo.ViewModelSource;

import com.google.android.gms.internal.ads.gm0;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.boost.BoostActivity;

/**
 * 手机降温页面
 */
public final class CoolerActivity extends BoostActivity {

    /**
     * Nothing is built until the first getViewModel call. The two ViewModelSource arguments are
     * the factories ViewModelLazy draws on.
     */
    public final ViewModelLazy viewModel2 = new ViewModelLazy(
            ClassRefs.kotlinClass(CoolerResultViewModel.class),
            new ViewModelSource(this, 7),
            new ViewModelSource(this, 6));

    /**
     * The choice is made once, when the activity is constructed. With keyed ads the unit is looked
     * up by name. Otherwise an AdMob unit is built from a string resource. The interstitial below
     * follows the same rule.
     */
    public final AdUnitInfo nativeAd2 = AppLauncher.usesKeyedAds() ? AdUnits.nativeByKey("NativeCooler") :
            AdUnits.admobNative(R.string.admob_native_cooler_result);
    public final AdUnitInfo interstitialAd2 = AppLauncher.usesKeyedAds() ? AdUnits.interstitialByKey("InterCooler") :
            AdUnits.admobInterstitial(R.string.admob_insert_cooler);

    /**
     * The Stay button has no listener, so it only dismisses the dialog. Exit wraps finishRunnable
     * in an ExitClickListener. The dialog is already shown when it is returned, so callers get a
     * visible dialog.
     */
    @Override
    public final AlertDialogHolder showExitConfirm(FinishIfNoAdRunnable finishRunnable) {
        gm0 builder = new gm0(CoolerActivity.this);
        builder.x(R.string.temp_detecting);
        builder.t(R.string.boost_scanning_confirm_exit);
        builder.w(R.string.stay, null);
        builder.v(R.string.exit, new ExitClickListener(0, finishRunnable));
        final AlertDialogHolder dialog = builder.p();
        dialog.setOnShowListener(new DialogShowListener(dialog, 0));
        dialog.show();
        return dialog;
    }

    @Override
    public final AdUnitInfo getInterstitialAd() {
        return interstitialAd2;
    }

    @Override
    public final AdUnitInfo getNativeAd() {
        return nativeAd2;
    }

    @Override
    public final CoolerResultViewModel getViewModel() {
        return (CoolerResultViewModel) viewModel2.getValue();
    }

    @Override
    public void onBackPressed() {
        // When the state value equals SCANNED, back starts the clean and the screen stays open.
        // Any other value, including null, falls through to the default back handling.
        if (getViewModel().state.d() == CleanState.SCANNED) {
            getViewModel().startClean();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void initData() {
        final f0_2 state = getViewModel().state;
        ActionHandler callback = new ActionHandler(this, 5);
        // This activity is the owner of the observation, and the ActionHandler is wrapped in a
        // CallbackObserver as the callback.
        state.e(this, new CallbackObserver(9, callback));
    }

}
