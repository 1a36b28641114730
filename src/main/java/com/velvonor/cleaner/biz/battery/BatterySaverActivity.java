/*
 * Runs the battery saver screen around a BatterySaverWork view model whose CleanState drives the
 * flow. setupListeners marks the state SCANNING, starts a ScanJob and loads a native and an
 * interstitial ad unit. initData makes the bars transparent, sets the controller flag from the
 * night mode and hooks the state to an ActionHandler. onBackPressed branches on that same state: a
 * confirm dialog while scanning, the view model's handleBack once scanned, and an ActionDispatcher
 * otherwise; onDestroy destroys the AdView kept in scanJob.
 */
package com.velvonor.cleaner.biz.battery;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.f0_2;

import app.cleaner.misc.ActionDispatcher;
import app.cleaner.misc.ActionHandler;

import com.google.android.gms.internal.ads.gm0;
import com.google.android.gms.internal.measurement.p3_2;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

import app.cleaner.ui.FragmentContainerActivity;
import app.cleaner.ui.ScanJob;
import app.cleaner.ui.CleanViewModel;
import app.cleaner.ui.CleanState;
import app.cleaner.ui.CallbackObserver;

import app.ui.AlertDialogHolder;
import androidx.appcompat.app.AppCompatDelegate;

import app.tasks2.DispatchRunnable;

import l7.e_2;

import od.q_2;

import batteryinfo.ViewModelSource;
import batteryinfo.BatterySaverWork;
import batteryinfo.AdLoadCallback;

import app.animation2.b2_2;
import app.animation2.c2_2;
import app.animation2.d2_2;
import app.animation2.e2_2;

import app.filedetail.ExitClickListener;
import app.filedetail.DialogShowListener;

import launcher.AppLauncher;

import app.ads.base.AdUnitInfo;
import ads.AdView;
import ads.ResultListener2;

import adconfig.AdUnits;

import nativead.StringFormatter;

import app.analyzer2.ActivityFieldBinder;

import app.util3.f_2;

public final class BatterySaverActivity extends FragmentContainerActivity {
    public static final int UNUSED_ZERO = 0;
    /**
     * Built in the constructor from the BatterySaverWork class and two ViewModelSource objects
     * (kinds 1 and 0); getViewModel reads it through a() on each call and casts the result.
     */
    public final c1_2 viewModel;
    public AdView scanJob;
    public AdView nativeAd;
    public ResultListener2 adHelper;
    /**
     * The last exit confirm dialog shown, kept so a new back press can dismiss it before showing
     * another.
     */
    public Dialog scanDialog;

    public BatterySaverActivity() {
        ViewModelSource factorySource = new ViewModelSource(this, 0);
        this.viewModel = new c1_2(q_2.a(BatterySaverWork.class), new ViewModelSource(this, 1), factorySource);
    }

    public final BatterySaverWork getViewModel() {
        return (BatterySaverWork) viewModel.a();
    }

    @Override
    public final void onBackPressed() {
        ActionDispatcher actionDispatcher = new ActionDispatcher(this, 6);
        // The state is read fresh on each press, so the branch follows the view model's state at
        // the moment of the press.
        CleanState state = (CleanState) getViewModel().state.d();
        if (state == CleanState.SCANNING) {
            // Dismissing the earlier dialog keeps repeated back presses from stacking dialogs; any
            // error from dismiss is ignored.
            try {
                Dialog dialog = scanDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Throwable unused) {
            }
            DispatchRunnable runnableVar = new DispatchRunnable(19, actionDispatcher, this);
            gm0 dialogBuilder = new gm0(this);
            dialogBuilder.x(R.string.power_opt);
            dialogBuilder.t(R.string.boost_scanning_confirm_exit);
            dialogBuilder.w(R.string.stay, null);
            // The stay button has no listener; only exit runs the ActionDispatcher, through the
            // ExitClickListener and DispatchRunnable.
            dialogBuilder.v(R.string.exit, new ExitClickListener(1, runnableVar));
            AlertDialogHolder alertDialog = dialogBuilder.p();
            // The DialogShowListener is given the dialog itself and is set before show, so it
            // receives this show.
            alertDialog.setOnShowListener(new DialogShowListener(alertDialog, 1));
            alertDialog.show();
            scanDialog = alertDialog;
            return;
        }
        if (state == CleanState.SCANNED) {
            // Once scanned, back is handed to the view model and the activity's default back
            // handling is skipped.
            getViewModel().handleBack();
        } else {
            // Any state other than SCANNING or SCANNED lets the dispatcher decide; true keeps the
            // press consumed.
            if (((Boolean) actionDispatcher.invoke()).booleanValue()) {
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdView adView = scanJob;
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public final boolean isFinishOnHome() {
        return false;
    }

    @Override
    public final boolean isElevated() {
        return false;
    }

    @Override
    public final boolean useColorToolbar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fram_container_actionbar_divider;
    }

    @Override
    public final void setupListeners() {
        CleanViewModel cleanViewModelGetViewModel = getViewModel();
        // The state is set to SCANNING before the ScanJob is launched, so a back press during the
        // scan already gets the confirm dialog.
        cleanViewModelGetViewModel.mutableState.k(CleanState.SCANNING);
        com.bumptech.glide.c_2.t(h6.a_2.z(cleanViewModelGetViewModel), null, new ScanJob(cleanViewModelGetViewModel, null), 3);
        AdUnitInfo adUnitInfo = AdUnits.defaultAdUnit;
        // Each ad unit depends on AppLauncher.useNamedAdUnits: a named unit when true, otherwise
        // an AdMob unit from a string resource; the native unit reports to AdLoadCallback and the
        // interstitial unit to ActivityFieldBinder.
        StringFormatter.load(this, AppLauncher.useNamedAdUnits() ? AdUnits.nativeUnit("NativeBattery") : AdUnits.nativeAdmobUnit(R.string.admob_native_battery_result), new AdLoadCallback(this, 0));
        StringFormatter.load(this, AppLauncher.useNamedAdUnits() ? AdUnits.interstitialUnit("InterBattery") : AdUnits.interstitialAdmobUnit(R.string.admob_insert_battery), new ActivityFieldBinder(this, 1));
    }

    @Override
    public final void initData() {
        p3_2 actionBar = m();
        if (actionBar != null) {
            actionBar.l(new ColorDrawable(0));
        }
        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(0);
        }
        Window window2 = getWindow();
        View decorView = getWindow().getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        e_2 insetsController = sdkInt >= 30 ? new e2_2(window2) : sdkInt >= 26 ? new d2_2(window2, decorView) : sdkInt >= 23 ? new c2_2(window2, decorView) : new b2_2(window2, decorView);
        // Mode 2 is dark, mode 1 is light, mode 3 reads this activity's ui mode, anything else follows
        // the system ui mode
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        boolean isDark = false;
        if (nightMode != 1) {
            if (nightMode != 2) {
                if (nightMode != 3) {
                    Context context = CleanerApp.instance;
                    f_2.f(context);
                    if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                        isDark = true;
                    }
                } else {
                    isDark = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                }
            } else {
                isDark = true;
            }
        }
        insetsController.r(!isDark);
        // The state and this activity go to the state's e method together with a CallbackObserver
        // wrapping ActionHandler kind 2.
        f0_2 stateData = getViewModel().state;
        ActionHandler actionHandler = new ActionHandler(this, 2);
        stateData.e(this, new CallbackObserver(1, actionHandler));
    }
}
