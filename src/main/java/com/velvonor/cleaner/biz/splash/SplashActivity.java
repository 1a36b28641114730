/*
 * Runs the launch splash screen: it shows either a privacy-agreement panel or a progress bar,
 * starts loading an interstitial ad, and later opens MainActivity and finishes. The intent extra
 * key_delay_finish selects a short mode that hides the progress views, ignores back, and posts a
 * SplashRunnable after 800 ms instead of loading an ad. A Handler on the main looper runs the
 * progress animation through ProgressRunnable and TimedRunnable. The public flags and adLoader are
 * not written in this class, and insertAdShown is read only by startMainActivity.
 */
package com.velvonor.cleaner.biz.splash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.home.MainActivity;
import com.velvonor.cleaner.storage.CleanerPref;

import app.cleaner.misc2.ThreadUtils;

import app.cleaner.ui.BaseActivity;

import core.AppContext;

import task.TimedRunnable;

import splash.SplashClickListener;
import splash.ProgressRunnable;
import splash.SplashRunnable;
import splash.SplashResultListener;

import launcher.AppLauncher;

import app.ads.base.AdUnitInfo;
import ads.ResultListener2;

import adconfig.AdUnits;

import theme.ColorStateListHelper;

import nativead.StringFormatter;

import app.boost.ClickHandler;

public final class SplashActivity extends BaseActivity {

    public boolean insertAdShown;
    public boolean nativeAdLoaded;
    public boolean delayFinished;
    public ResultListener2 adLoader;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ProgressBar progressBar;
    public TextView tvLoadingTips;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Returns early if the activity is finishing or destroyed, so a late callback cannot launch
     * MainActivity; finishing right after starting takes the splash off the back stack.
     */
    public static final void startMainActivity(SplashActivity splashActivity) {
        if (AppContext.isFinishingOrDestroyed(splashActivity)) {
            return;
        }
        Intent intent = new Intent(splashActivity, MainActivity.class);
        boolean showedInsertAd = splashActivity.insertAdShown;
        intent.putExtra("extra.showedInsertAd", showedInsertAd);
        intent.putExtra("from", "from_splash");
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }

    public final void postProgress(Runnable runnable, long delayMillis) {
        if (AppContext.isFinishingOrDestroyed(this)) {
            return;
        }
        // Clears every pending runnable on this handler, including an earlier progress run or the
        // TimedRunnable from startProgress, so only the new sequence runs.
        handler.removeCallbacksAndMessages(null);
        int total = 100;
        int progress = progressBar.getProgress();
        // the remaining progress is filled in three steps
        int step = (int) Math.ceil((double) (total - progress) / 3.0D);
        handler.post(new ProgressRunnable(this, runnable, step, delayMillis));
    }

    @Override
    public final void onBackPressed() {
        Intent intent = this.getIntent();
        // In delayed-finish mode the back press is ignored entirely.
        boolean delayFinish = intent.getBooleanExtra("key_delay_finish", false);
        if (!delayFinish) {
            super.onBackPressed();
        }
    }

    public final void startProgress(final long delayMillis) {
        this.progressBar.setMax(100);
        this.progressBar.setProgress(0);
        // Resets the bar to 0 of 100, then posts a TimedRunnable with the given duration and the
        // value 2 after 50 ms.
        this.handler.postDelayed(new TimedRunnable(this, delayMillis, 2), 50L);
    }

    @Override
    public final boolean useColorToolbar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final void initViews() {
        View progressView = this.findViewById(R.id.progressBar);
        this.progressBar = (ProgressBar) progressView;
        View tipsView = this.findViewById(R.id.tv_loading_tips);
        this.tvLoadingTips = (TextView) tipsView;
    }

    @Override
    public final void initData() {
        // Alpha 100 of 255 gives a partly transparent grey status bar.
        getWindow().setStatusBarColor(Color.argb(100, 100, 100, 100));
        ColorStateListHelper.applyTint(this.progressBar, CleanerPref.INSTANCE.getColorAccent());
        this.tvLoadingTips.setTextColor(CleanerPref.INSTANCE.getColorPrimary());
        // Three cases: delayed-finish mode shows only the app name, an agreed user keeps the
        // progress views and hides the bottom agreement area, and anyone else gets the agreement
        // controls.
        if (getIntent().getBooleanExtra("key_delay_finish", false)) {
            this.findViewById(R.id.bottom_container).setVisibility(8);
            this.progressBar.setVisibility(8);
            this.tvLoadingTips.setVisibility(8);
            this.findViewById(R.id.app_name).setVisibility(0);
        } else if (CleanerPref.INSTANCE.getAgreePrivacy()) {
            this.findViewById(R.id.bottom_container).setVisibility(8);
        } else {
            // privacy not agreed yet: show the agreement controls
            this.progressBar.setVisibility(4);
            this.tvLoadingTips.setVisibility(8);
            View appName = this.findViewById(R.id.app_name);
            appName.setVisibility(0);

            TextView privacyPolicy = (TextView) this.findViewById(R.id.privacy_policy);
            // Paint flag 8 is the underline flag, so both links are drawn underlined.
            privacyPolicy.setPaintFlags(privacyPolicy.getPaintFlags() | 8);
            privacyPolicy.setOnClickListener(new SplashClickListener(this, 0));

            TextView termOfService = (TextView) this.findViewById(R.id.term_of_service);
            termOfService.setPaintFlags(termOfService.getPaintFlags() | 8);
            termOfService.setOnClickListener(new SplashClickListener(this, 1));

            View button = (Button) this.findViewById(R.id.button);
            // The accept button's handler gets the button, this activity, the app name view and
            // the value 1.
            button.setOnClickListener(new ClickHandler(button, this, appName, 1));

            this.findViewById(R.id.action_exit).setOnClickListener(new SplashClickListener(this, 2));
        }
    }

    @Override
    public final void setupListeners() {
        if (getIntent().getBooleanExtra("key_delay_finish", false)) {
            ThreadUtils.runOnMainDelayed(new SplashRunnable(this, 0), 800L);
            return;
        }
        // Progress starts only after the privacy agreement; otherwise the agreement panel stays
        // up, but the ad load below still begins.
        if (CleanerPref.INSTANCE.getAgreePrivacy()) {
            this.startProgress(26000L);
        }
        // The start time is passed to the result listener along with this activity.
        long startTime = System.currentTimeMillis();
        AdUnitInfo adUnitInfo = AdUnits.defaultInfo;
        // When AppLauncher.useRemoteConfig() is true, the ad unit comes from the remote key
        // "InterOpen"; otherwise it comes from the admob_insert_open string resource.
        StringFormatter.load(this,
                AppLauncher.useRemoteConfig() ? AdUnits.fromRemote("InterOpen") : AdUnits.fromResource(R.string.admob_insert_open),
                new SplashResultListener(this, startTime, 0));
    }
}
