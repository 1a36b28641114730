/*
 * Hosts the analyzer screen and decides what back does while it runs. initData makes the action
 * bar and status bar transparent, passes a flag derived from the night mode to a controller chosen
 * by SDK level, and builds an AnalyzingFragment carrying TimeUtils.analyzePath. onBackPressed asks
 * that fragment first, shows an exit dialog while no result has arrived, and otherwise lets an
 * ActionDispatcher decide before the default back handling.
 */
package com.velvonor.cleaner.biz.analyzer;

import pro.PurchaseUiCallback;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.cleaner.misc.ActionDispatcher;

import com.google.android.gms.internal.measurement.p3_2;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

import app.util3.CommonUtils;

import app.packages.CleanerDatabaseHolder;

import app.cleaner.ui.FragmentContainerActivity;

import androidx.appcompat.app.AppCompatDelegate;

import app.tasks2.DispatchRunnable;

import l7.e_2;

import app.analyzer2.AnalyzingFragment;

import scan.ScanFragment;

import app.animation2.b2_2;
import app.animation2.c2_2;
import app.animation2.d2_2;
import app.animation2.e2_2;

import ads.ResultListener2;

import app.util3.f_2;

import app.storage.TimeUtils;

public final class AnalyzeActivity extends FragmentContainerActivity {
    public static final int UNUSED_ZERO = 0;
    public ResultListener2 adHelper;
    public AnalyzingFragment analyzeFragment;

    @Override
    public final void onBackPressed() {
        // initData sets analyzeFragment; a back press while it is still null ends in an exception.
        ScanFragment analyzingFragment = this.analyzeFragment;
        if (analyzingFragment == null) {
            f_2.C("analyzeFragment");
            throw null;
        }
        // The fragment gets the press first; true means it consumed the press and nothing else
        // runs.
        if (analyzingFragment.handleBackPressed()) {
            return;
        }
        ActionDispatcher actionDispatcher = new ActionDispatcher(this, 4);
        AnalyzingFragment analyzingFragment2 = this.analyzeFragment;
        if (analyzingFragment2 == null) {
            f_2.C("analyzeFragment");
            throw null;
        }
        // Until the fragment has a result, leaving goes through an exit dialog titled with the
        // file analyzer string, and the DispatchRunnable given to it wraps the same
        // ActionDispatcher used below.
        if (!analyzingFragment2.resultReceived) {
            CleanerDatabaseHolder.showExitDialog(this, R.string.file_analyzer, new DispatchRunnable(18, actionDispatcher, this));
            return;
        }
        // After a result, the dispatcher's Boolean decides: true ends handling here, false falls
        // through to the default back handling.
        if (((Boolean) actionDispatcher.invoke()).booleanValue()) {
            return;
        }
        super.onBackPressed();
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
        CommonUtils.showPermissionDialog(this, new PurchaseUiCallback(this, 0));
    }

    @Override
    public final void initData() {
        p3_2 actionBar = m();
        if (actionBar != null) {
            // ColorDrawable(0) is fully transparent, as is status bar color 0 below.
            actionBar.l(new ColorDrawable(0));
        }
        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(0);
        }
        Window window2 = getWindow();
        View decorView = getWindow().getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        // The controller class depends on SDK level: 30 and up, 26 to 29, 23 to 25, and below 23
        // each get their own.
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
        // The flag passed is the opposite of isDark; for example a night mode other than 1, 2 or 3
        // with the app configuration in night mode gives isDark true and passes false.
        insetsController.r(!isDark);
        AnalyzingFragment analyzingFragment = new AnalyzingFragment();
        Bundle bundle = new Bundle();
        // The path is read from TimeUtils at this moment, so it has to be set before initData runs
        // for the fragment to carry it.
        bundle.putString("analyze_path", TimeUtils.analyzePath);
        analyzingFragment.setArguments(bundle);
        this.analyzeFragment = analyzingFragment;
    }
}
