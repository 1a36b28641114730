/*
 * Boost screen that runs a scan through a BoostWorker model, loads a native and an interstitial ad
 * unit, and decides how back presses end the screen. setupListeners hands SCANNING to the model's
 * state, starts a ScanJob in the model's scope and starts both ad loads. initData then observes
 * that same state through an ActionHandler. onBackPressed reads the state: during SCANNING, or
 * when SCANNED with a result list, it shows a Stay/Exit dialog. Otherwise the ActionDispatcher
 * gets the first try, and default back handling runs only if it returns false. shouldSkipSetup
 * makes the bars transparent and sets the status-bar icon contrast from the night mode.
 */
package com.velvonor.cleaner.biz.boost;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.f0_2;

import adconfig.AdUnits;

import app.ads.base.AdUnitInfo;
import ads.AdView;
import ads.ResultListener2;

import app.analyzer2.ActivityFieldBinder;

import barcompat.SystemBarControllerApi20;
import barcompat.SystemBarControllerApi23;
import barcompat.SystemBarControllerApi26;
import barcompat.SystemBarControllerApi30;

import barcontrol.SystemBarController;

import batteryinfo.AdLoadCallback;
import batteryinfo.ViewModelSource;

import app.boost.BoostWorker;
import app.boost.FinishIfNoAdRunnable;

import cleaner.CleanerViewControllerKt;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.gm0;
import com.google.android.gms.internal.measurement.p3_2;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

import app.emoji.LifecycleUtils;

import app.filedetail.DialogShowListener;
import app.filedetail.ExitClickListener;

import nativead.StringFormatter;

import app.info.AppInfo;

import launcher.AppLauncher;

import app.cleaner.misc.ActionDispatcher;
import app.cleaner.misc.ActionHandler;

import reflect.ClassRefs;

import app.cleaner.ui.CallbackObserver;
import app.cleaner.ui.CleanState;
import app.cleaner.ui.CleanViewModel;
import app.cleaner.ui.FragmentContainerActivity;
import app.cleaner.ui.ScanJob;

import app.util3.Intrinsics;

import app.ui.AlertDialogHolder;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.List;

public class BoostActivity extends FragmentContainerActivity {

    public static final int STATE_NONE = 0;
    /**
     * Built from a class reference to BoostWorker and two ViewModelSource instances, kinds 3 and
     * 2. getViewModel casts its a() result to BoostWorker, so every state and result read goes
     * through this one holder.
     */
    public final c1_2 viewModel;

    public final AdUnitInfo nativeAd;

    public final AdUnitInfo interstitialAd;

    public ResultListener2 boostAd;
    public AdView scanTask;
    public AdView pendingTask;
    public Dialog exitDialog;

    public BoostActivity() {
        ViewModelSource factoryProducer = new ViewModelSource(this, 2);
        this.viewModel = new c1_2(ClassRefs.kotlinClass(BoostWorker.class), new ViewModelSource(this, 3), factoryProducer);
        AdUnitInfo adUnitInfo = AdUnits.defaultUnit;
        // Each ad unit is fixed once, at construction. When AppLauncher.useKeyedAdUnits() is true
        // it is looked up by key, otherwise by string resource.
        this.nativeAd = AppLauncher.useKeyedAdUnits() ? AdUnits.nativeByKey("NativeBoost") : AdUnits.nativeByRes(R.string.admob_native_boost_result);
        this.interstitialAd = AppLauncher.useKeyedAdUnits() ? AdUnits.interstitialByKey("InterBoost") : AdUnits.interstitialByRes(R.string.admob_insert_boost);
    }

    public BoostWorker getViewModel() {
        return (BoostWorker) this.viewModel.a();
    }

    @Override
    public void onBackPressed() {
        // Created before the state check so that both dialog exits and the fall-through path share
        // one dispatcher. invoke returning true means the back press is consumed.
        ActionDispatcher tryShowAd = new ActionDispatcher(this, 7);
        CleanState state = (CleanState) this.getViewModel().state.d();
        if (state == CleanState.SCANNING) {
            // A dialog left open from an earlier back press is dismissed before the new one
            // replaces it in exitDialog.
            if (exitDialog != null) exitDialog.dismiss();
            // FinishIfNoAdRunnable kind 0 wraps tryShowAd, so pressing Exit during a scan still
            // goes through the ad dispatcher.
            exitDialog = this.showExitConfirm(new FinishIfNoAdRunnable(tryShowAd, this, 0));
            return;
        }
        if (state == CleanState.SCANNED) {
            List<AppInfo> apps = (List<AppInfo>) getViewModel().result.d();
            // In SCANNED with a null result no dialog is shown, and control drops to the
            // ad/default path below.
            if (apps != null) {
                // number of scanned apps that will be stopped
                int count = 0;
                // Example: five scanned apps, two of whose package names shouldSkip accepts, give
                // count 3, and that number is formatted into the message.
                for (AppInfo appInfo : apps) {
                    if (!CleanerViewControllerKt.shouldSkip(appInfo.pkgName)) {
                        count++;
                    }
                }
                if (exitDialog != null) exitDialog.dismiss();
                // Kind 1 here versus kind 0 in the scanning branch separates the two exit paths,
                // though both wrap the same tryShowAd.
                FinishIfNoAdRunnable onExit = new FinishIfNoAdRunnable(tryShowAd, this, 1);
                gm0 materialAlertDialogBuilder = new gm0(this);
                materialAlertDialogBuilder.x(R.string.mem_opt);
                materialAlertDialogBuilder.u(getString(R.string.boost_scanned_confirm_exit, Integer.valueOf(count)));
                // Stay has no listener, so pressing it only closes the dialog and the activity
                // stays open.
                materialAlertDialogBuilder.w(R.string.stay, null);
                materialAlertDialogBuilder.v(R.string.exit, new ExitClickListener(3, onExit));
                AlertDialogHolder create = materialAlertDialogBuilder.p();
                create.setOnShowListener(new DialogShowListener(create, 3));
                create.show();
                // Kept so that the next back press can dismiss this dialog before showing another.
                exitDialog = create;
                return;
            }
        }
        // Reached for any other state, and for SCANNED with no result. On true the dispatcher has
        // taken over; on false the default back handling runs.
        if ((Boolean) tryShowAd.invoke()) return;
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only scanTask is destroyed. Both references are then nulled so the finished activity no
        // longer holds either ad view.
        if (this.scanTask != null) {
            this.scanTask.destroy();
        }
        this.scanTask = null;
        this.pendingTask = null;
    }

    /**
     * Builds and shows the scanning-time exit dialog. It has the same title and Stay button as the
     * scanned variant, but a fixed message with no count, and uses listener kinds 2 instead of 3.
     * Because it is shown before returning, the caller only has to keep the reference.
     */
    public AlertDialogHolder showExitConfirm(FinishIfNoAdRunnable onClick) {
        gm0 materialAlertDialogBuilder = new gm0(this);
        materialAlertDialogBuilder.x(R.string.mem_opt);
        materialAlertDialogBuilder.t(R.string.boost_scanning_confirm_exit);
        materialAlertDialogBuilder.w(R.string.stay, null);
        materialAlertDialogBuilder.v(R.string.exit, new ExitClickListener(2, onClick));
        AlertDialogHolder create = materialAlertDialogBuilder.p();
        create.setOnShowListener(new DialogShowListener(create, 2));
        create.show();
        return create;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fram_container_actionbar_divider;
    }

    public AdUnitInfo getNativeAd() {
        return this.nativeAd;
    }

    public AdUnitInfo getInterstitialAd() {
        return this.interstitialAd;
    }

    @Override
    public final boolean isElevated() {
        return false;
    }

    @Override
    public final boolean isFinishOnHome() {
        return false;
    }

    @Override
    public final boolean useColorToolbar() {
        return false;
    }

    /**
     * Does styling rather than skipping: it sets colour 0 on the action bar background and the
     * status bar, then sets the icon contrast. It returns false in every case.
     */
    @Override
    public final boolean shouldSkipSetup() {
        p3_2 actionBar = this.m();
        if (actionBar != null) {
            actionBar.l(new ColorDrawable(0));
        }

        Window currentWindow = this.getWindow();
        if (currentWindow != null) {
            currentWindow.setStatusBarColor(0);
        }

        Window window = this.getWindow();
        View decorView = this.getWindow().getDecorView();
        SystemBarController controller;
        // The controller class is picked by API level, with separate classes for 30 and up, 26 to
        // 29, 23 to 25 and below 23.
        if (Build.VERSION.SDK_INT >= 30) {
            controller = new SystemBarControllerApi30(window);
        } else if (Build.VERSION.SDK_INT >= 26) {
            controller = new SystemBarControllerApi26(window, decorView);
        } else {
            controller = Build.VERSION.SDK_INT >= 23 ? new SystemBarControllerApi23(window, decorView) : new SystemBarControllerApi20(window, decorView);
        }

        boolean darkMode;
        // 1 gives light and 2 gives dark; 3 reads this activity's night bits. Any other value
        // follows the system night bits.
        switch (AppCompatDelegate.getDefaultNightMode()) {
            case 1:
                darkMode = false;
                break;
            case 2:
                darkMode = true;
                break;
            case 3:
                darkMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                break;
            default:
                Context instance = CleanerApp.instance;
                Intrinsics.f(instance);
                darkMode = (instance.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }
        // Example: mode 1 gives darkMode false, so setLightStatusBars receives true.
        controller.setLightStatusBars(!darkMode);
        return false;
    }

    @Override
    public final void setupListeners() {
        CleanViewModel model = this.getViewModel();
        // SCANNING is handed to mutableState before ScanJob is launched. onBackPressed depends on
        // this to show the scanning exit dialog while the job runs.
        model.mutableState.k(CleanState.SCANNING);
        c_2.t(LifecycleUtils.scopeOf(model), null, new ScanJob(model, null), 3);

        // Both ad loads start after the scan job, each with its own callback bound to this
        // activity.
        StringFormatter.loadAd(this, this.getNativeAd(), new AdLoadCallback(this, 1));
        StringFormatter.loadAd(this, this.getInterstitialAd(), new ActivityFieldBinder(this, 2));
    }

    @Override
    public void initData() {
        f0_2 state = this.getViewModel().state;
        ActionHandler actionHandler = new ActionHandler(this, 3);
        // This activity is the observer's owner. Each state reaches ActionHandler kind 3 through
        // CallbackObserver kind 2.
        state.e(this, new CallbackObserver(2, actionHandler));
    }

}
