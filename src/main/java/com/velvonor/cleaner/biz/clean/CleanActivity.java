/*
 * Junk-clean screen built on a CleanerViewModel. It decides how back presses exit and styles its
 * window. setupListeners shows a permission dialog through CommonUtils. initData makes the action
 * bar and status bar transparent, sets the icon contrast from the night mode, and observes the
 * model's state through an ActionHandler. onBackPressed treats CLEANED, COOLING, IDLE and SCANNED
 * as finished. Any other state, including null, opens an exit dialog, while a finished state lets
 * the ActionDispatcher try first before default back handling.
 */
package com.velvonor.cleaner.biz.clean;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.f0_2;

import ads.AdView;
import ads.ResultListener2;

import barcompat.SystemBarControllerApi20;
import barcompat.SystemBarControllerApi23;
import barcompat.SystemBarControllerApi26;
import barcompat.SystemBarControllerApi30;

import barcontrol.SystemBarController;

import batteryinfo.ViewModelSource;

import cleaner.CleanerViewControllerKt;

import com.google.android.gms.internal.measurement.p3_2;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

import junk.CleanDismissListener;
import junk.CleanerViewModel;
import junk.JunkCleaningFragment;

import app.cleaner.misc.ActionDispatcher;
import app.cleaner.misc.ActionHandler;

import pro.PurchaseUiCallback;

import reflect.ClassRefs;

import app.tasks2.DispatchRunnable;

import app.cleaner.ui.CallbackObserver;
import app.cleaner.ui.CleanState;
import app.cleaner.ui.FragmentContainerActivity;

import app.util3.CommonUtils;
import app.util3.Intrinsics;

import androidx.appcompat.app.AppCompatDelegate;

public final class CleanActivity extends FragmentContainerActivity {

    public static final int STATE_NONE = 0;
    /**
     * Built from a class reference to CleanerViewModel and ViewModelSource kinds 5 and 4.
     * onBackPressed and initData both cast its a() result to CleanerViewModel.
     */
    public final c1_2 viewModel;

    /**
     * Read by the onShow listener, which calls finishAnimation on it, so it has to be set before
     * that listener fires.
     */
    public JunkCleaningFragment cleanHelper;

    public AdView scanTask;
    public AdView pendingTask;

    public ResultListener2 cleanAd;

    public Dialog cleanDialog;

    public CleanActivity() {
        ViewModelSource factoryProducer = new ViewModelSource(this, 4);
        this.viewModel = new c1_2(ClassRefs.kotlinClass(CleanerViewModel.class), new ViewModelSource(this, 5), factoryProducer);
    }

    @Override
    public final void onBackPressed() {
        ActionDispatcher tryShowAd = new ActionDispatcher(this, 8);
        CleanState cleanState = (CleanState) ((CleanerViewModel) viewModel.a()).state.d();
        // Example: SCANNING, or a null state before the first value arrives, gives finished false.
        // The exit dialog is then shown and the back press is consumed.
        boolean finished = cleanState != null && (cleanState == CleanState.CLEANED || cleanState == CleanState.COOLING || cleanState == CleanState.IDLE || cleanState == CleanState.SCANNED);
        if (!finished) {
            // The exit action wraps tryShowAd in DispatchRunnable kind 23, so leaving mid-clean
            // goes through the same dispatcher as a finished back press.
            cleanDialog = CleanerViewControllerKt.showExitDialog(this, R.string.junk_clean, new DispatchRunnable(23, tryShowAd, this));
            cleanDialog.setOnDismissListener(new CleanDismissListener(this, 0));
            return;
        }
        // true means the dispatcher consumed the back press, and the default handling is skipped.
        if ((Boolean) tryShowAd.invoke()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only scanTask is destroyed. Unlike in BoostActivity, neither ad reference is cleared
        // afterwards.
        if (this.scanTask != null) {
            this.scanTask.destroy();
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fram_container_actionbar_divider;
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

    @Override
    public final void setupListeners() {
        // PurchaseUiCallback kind 1, bound to this activity, is the callback handed to the
        // permission dialog.
        CommonUtils.showPermissionDialog(this, new PurchaseUiCallback(this, 1));
    }

    @Override
    public final void initData() {
        p3_2 actionBar = this.m();
        if (actionBar != null) {
            actionBar.l(new ColorDrawable(0));
        }

        Window currentWindow = this.getWindow();
        if (currentWindow != null) {
            currentWindow.setStatusBarColor(0);
        }

        // Starts as light. Only mode 2 switches to dark, or the night bits: this activity's for
        // mode 3, the system's for unlisted modes.
        boolean darkMode = false;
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

        switch (AppCompatDelegate.getDefaultNightMode()) {
            case 1:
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
                if ((instance.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    darkMode = true;
                }
        }

        // Example: mode 2 leaves darkMode true, so setLightStatusBars receives false.
        controller.setLightStatusBars(!darkMode);
        f0_2 state = ((CleanerViewModel) viewModel.a()).state;
        ActionHandler actionHandler = new ActionHandler(this, 4);
        // The observer is registered after the bar styling, with this activity as its owner. Each
        // state reaches ActionHandler kind 4 through CallbackObserver kind 5.
        state.e(this, new CallbackObserver(5, actionHandler));
    }

}
