/*
 * Shows a charging overlay with battery level, temperature, charge status and an estimated time to
 * full. setupListeners registers this activity with the shared BatteryReceiver and finishes at
 * once if the receiver's status does not count as charging; onDestroy removes both registrations.
 * initData feeds the current sticky battery intent into updateBatteryInfo, which keeps a
 * ChargingProgress of level and timing, works out a time per level and shows or hides the time
 * text. The buttons close the overlay, open BatterySaverActivity or open settings.
 */
package com.velvonor.cleaner.biz.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.b_2;

import com.google.android.gms.internal.ads.ChargingProgress;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.settings.SettingsActivity;
import com.velvonor.cleaner.storage.CleanerPref;

import app.cleaner.misc2.PackageSizeQuery;
import app.cleaner.misc2.AppUtils;

import app.util3.f_2;

import app.cleaner.ui.BaseActivity;

import app.packages.CleanerDatabaseHolder;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;

import core.AppContext;

import batteryinfo.ChargingListener;
import batteryinfo.BatteryChangeListener;
import batteryinfo.BatteryReceiver;

import graphics.DrawableUtils;

import vd.i_2;

import app.util2.Utils;

import theme.ColorStateListHelper;

public final class ChargingOverlayActivity extends BaseActivity implements BatteryChangeListener, ChargingListener, View.OnClickListener {
    public static final CleanerDatabaseHolder DEFAULT_SPEC = new CleanerDatabaseHolder(5, 0);
    public TextView tvBatteryLevel;
    public TextView tvBatteryTime;
    public TextView tvBatteryTimeTitle;
    public TextView tvBatteryTemperature;
    public TextView tvChargeStatusTitle;
    public ProgressBar pbProgress;
    public ImageView ivWarning;
    public TextView tvTips;
    /**
     * Created on the first non-null intent with that intent's level, then updated in place;
     * levelTime changes only when the level does.
     */
    public ChargingProgress batteryState;

    /**
     * Back press is ignored; the cancel and guide buttons finish the overlay.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        f_2.i(view, "v");
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            finish();
            return;
        }
        // The guide button logs charging_click, opens BatterySaverActivity with not_back_insert_ad
        // set to true, and finishes the overlay so it is not left under the new screen.
        if (id == R.id.btn_guide) {
            Utils.logAnalyticsBundle(null, "charging_click");
            Intent intent = new Intent(this, (Class<?>) BatterySaverActivity.class);
            intent.putExtra("not_back_insert_ad", true);
            startActivity(intent);
            finish();
            return;
        }
        // Settings opens on top without finishing, so the overlay is still there on return.
        if (id == R.id.iv_settings) {
            startActivity(new Intent(this, (Class<?>) SettingsActivity.class));
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        int batteryLevel = BatteryReceiver.batteryLevel;
        BatteryReceiver batteryReceiverInstance = BatteryReceiver.instance;
        // Undoes both additions made in setupListeners, so the receiver no longer holds this
        // activity.
        batteryReceiverInstance.activities.remove(this);
        batteryReceiverInstance.listeners.remove(this);
        super.onDestroy();
    }

    @Override
    public final void initViews() {
        // The later methods check these fields and throw if one is still null, so these lookups
        // have to run before setupListeners, initData and any battery update.
        View viewFindViewById = findViewById(R.id.tv_battery_level);
        f_2.h(viewFindViewById, "findViewById(R.id.tv_battery_level)");
        this.tvBatteryLevel = (TextView) viewFindViewById;
        View viewFindViewById2 = findViewById(R.id.tv_battery_time);
        f_2.h(viewFindViewById2, "findViewById(R.id.tv_battery_time)");
        this.tvBatteryTime = (TextView) viewFindViewById2;
        View viewFindViewById3 = findViewById(R.id.tv_battery_temperature);
        f_2.h(viewFindViewById3, "findViewById(R.id.tv_battery_temperature)");
        this.tvBatteryTemperature = (TextView) viewFindViewById3;
        View viewFindViewById4 = findViewById(R.id.tv_battery_time_title);
        f_2.h(viewFindViewById4, "findViewById(R.id.tv_battery_time_title)");
        this.tvBatteryTimeTitle = (TextView) viewFindViewById4;
        View viewFindViewById5 = findViewById(R.id.tv_charging_title);
        f_2.h(viewFindViewById5, "findViewById(R.id.tv_charging_title)");
        this.tvChargeStatusTitle = (TextView) viewFindViewById5;
        View viewFindViewById6 = findViewById(R.id.progressBar);
        f_2.h(viewFindViewById6, "findViewById(R.id.progressBar)");
        this.pbProgress = (ProgressBar) viewFindViewById6;
        View viewFindViewById7 = findViewById(R.id.iv_warning);
        f_2.h(viewFindViewById7, "findViewById(R.id.iv_warning)");
        this.ivWarning = (ImageView) viewFindViewById7;
        View viewFindViewById8 = findViewById(R.id.scan_tips);
        f_2.h(viewFindViewById8, "findViewById(R.id.scan_tips)");
        this.tvTips = (TextView) viewFindViewById8;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_charging_overlay;
    }

    @Override
    public final void setupListeners() {
        BatteryReceiver batteryReceiverInstance = BatteryReceiver.instance;
        batteryReceiverInstance.activities.add(this);
        // A batteryStatus of 2 counts as charging; any other value finishes the overlay unless it
        // is already finishing or destroyed.
        int charging = BatteryReceiver.batteryStatus == 2 ? 1 : 0;
        if (!AppContext.isFinishingOrDestroyed(this) && charging == 0) {
            finish();
        }
        // Registration still goes ahead after finish() above; onDestroy takes it back out.
        batteryReceiverInstance.listeners.add(this);
        TextView textView = this.tvTips;
        if (textView == null) {
            f_2.C("tvTips");
            throw null;
        }
        textView.setText(getString(R.string.scanning_battery_apps));
        ProgressBar progressBar = this.pbProgress;
        if (progressBar == null) {
            f_2.C("pbProgress");
            throw null;
        }
        // b_2(this, 13) is posted on the progress bar after a delay from qd.d_2.c.f with bounds
        // 1600 and 2200 ms.
        progressBar.postDelayed(new b_2(this, 13), qd.d_2.c.f(1600L, 2200L));
        Utils.logAnalyticsBundle(null, "charging_show");
    }

    @Override
    public final void initData() {
        // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky battery
        // intent without keeping a registration; a null result makes updateBatteryInfo do nothing.
        updateBatteryInfo(registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")));
        View viewFindViewById = findViewById(R.id.btn_guide);
        if (viewFindViewById != null) {
            viewFindViewById.setOnClickListener(this);
            Drawable background = viewFindViewById.getBackground();
            f_2.h(background, "it.background");
            // The guide button's own background is tinted with the primary color, and the progress
            // bar further down with the accent color.
            viewFindViewById.setBackground(DrawableUtils.tintDrawable(background, CleanerPref.INSTANCE.getColorPrimary()));
        }
        View viewFindViewById2 = findViewById(R.id.btn_cancel);
        if (viewFindViewById2 != null) {
            viewFindViewById2.setOnClickListener(this);
        }
        View viewFindViewById3 = findViewById(R.id.iv_settings);
        if (viewFindViewById3 != null) {
            viewFindViewById3.setOnClickListener(this);
        }
        ProgressBar progressBar = this.pbProgress;
        if (progressBar == null) {
            f_2.C("pbProgress");
            throw null;
        }
        ColorStateListHelper.setProgressTint(progressBar, CleanerPref.INSTANCE.getColorAccent());
    }

    public final void updateBatteryInfo(Intent intent) {
        // Updates are dropped once the activity is finishing or destroyed, so a late battery event
        // cannot touch a closing screen.
        if (AppContext.isFinishingOrDestroyed(this)) {
            return;
        }
        if (intent != null) {
            // Missing extras fall back to level 0, scale 100 and plugged -1.
            int intExtra = intent.getIntExtra("level", 0);
            int intExtra2 = intent.getIntExtra("scale", 100);
            int intExtra3 = intent.getIntExtra("plugged", -1);
            if (this.batteryState == null) {
                this.batteryState = new ChargingProgress(this, intExtra);
            }
            ChargingProgress state = this.batteryState;
            if (state != null) {
                // levelTime moves only when the level changes, so it records when the current
                // level was first seen, not the time of the latest event.
                if (intExtra != state.level) {
                    state.levelTime = System.currentTimeMillis();
                }
                state.level = intExtra;
                state.plugged = intExtra3;
            }
            TextView textView = this.tvBatteryLevel;
            if (textView == null) {
                f_2.C("tvBatteryLevel");
                throw null;
            }
            // The level is scaled to a whole percent with integer division: level 45 on scale 50
            // shows 90%.
            textView.setText(((intExtra * 100) / intExtra2) + "%");
            TextView textView2 = this.tvBatteryTemperature;
            if (textView2 == null) {
                f_2.C("tvBatteryTemperature");
                throw null;
            }
            SimpleDateFormat fullDateFormat = AppUtils.fullDateFormat;
            // The temperature extra is in tenths of a degree Celsius, so 315 becomes 31.5 before
            // formatting.
            textView2.setText(AppUtils.formatTemperature(intent.getIntExtra("temperature", 0) / 10.0f, true));
            TextView textView3 = this.tvChargeStatusTitle;
            if (textView3 == null) {
                f_2.C("tvChargeStatusTitle");
                throw null;
            }
            // A level equal to the scale counts as full and picks the full_charged text; the same
            // test also hides the time estimate below.
            textView3.setText(getString(intExtra == intExtra2 ? R.string.full_charged : R.string.charging));
            ChargingProgress state2 = this.batteryState;
            String suffix = null;
            if (state2 != null) {
                int currentLevel = state2.level;
                int startLevel = state2.startLevel;
                long timePerLevel = 0;
                // Once the level has moved away from the start, time per level is measured and saved
                // per plug type. For example, 1,200,000 ms over 4 levels gives 300,000 ms per
                // level.
                if (currentLevel != startLevel) {
                    long measured = (state2.levelTime - state2.startTime) / (currentLevel - startLevel);
                    CleanerPref.INSTANCE.saveChargeTimePerLevel(state2.plugged, measured);
                    timePerLevel = measured;
                } else {
                    int plugged = state2.plugged;
                    if (plugged != 0) {
                        timePerLevel = CleanerPref.INSTANCE.getChargeTimePerLevel(plugged);
                    }
                }
                // A zero or negative time per level, as from no stored value or a level below the
                // start, leaves suffix null.
                if (state2.level == -1 || state2.levelTime == -1L || timePerLevel <= 0L) {
                    suffix = null;
                } else {
                    // Scale minus level, times time per level: scale 100, level 60 and 300,000 ms give
                    // 12,000,000 ms.
                    long remaining = (intExtra2 - state2.level) * timePerLevel;
                    Context applicationContext = state2.activity.getApplicationContext();
                    f_2.h(applicationContext, "this@ChargingOverlayActivity.applicationContext");
                    ((PackageSizeQuery) PackageSizeQuery.scope.b()).getClass();
                    String formatted = null;
                    // Hidden framework formatter, looked up by reflection
                    try {
                        // The hidden Formatter method is looked up on each call and invoked as
                        // static with a null target; any exception is printed and leaves formatted
                        // null, which selects the fallback below.
                        Method methodGetMethod = Formatter.class.getMethod("formatShortElapsedTimeRoundingUpToMinutes", Context.class, Long.TYPE);
                        methodGetMethod.setAccessible(true);
                        Object objInvoke = methodGetMethod.invoke(null, applicationContext, Long.valueOf(remaining));
                        if (objInvoke instanceof String) {
                            formatted = (String) objInvoke;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Fallback: text is built from t0.f_2's shared buffer while holding the lock
                    // t0.f_2.a, run through i_2.Q0 with '+' and '-' each paired with an empty
                    // string, and cut at the index i_2.H0 gives for 's' when that index is lower
                    // than the one for 'ms'.
                    if (formatted == null || formatted.length() == 0) {
                        StringBuilder sb = new StringBuilder();
                        StringBuilder sbAppend;
                        synchronized (t0.f_2.a) {
                            sbAppend = sb.append(t0.f_2.b, 0, t0.f_2.a(remaining));
                        }
                        String generateReport = sbAppend.toString();
                        f_2.h(generateReport, "stringBuilder.toString()");
                        generateReport = i_2.Q0(i_2.Q0(generateReport, "+", ""), "-", "");
                        int secondsIndex = i_2.H0(generateReport, "s", 0, false, 6);
                        if (secondsIndex < i_2.H0(generateReport, "ms", 0, false, 6)) {
                            generateReport = generateReport.substring(0, secondsIndex);
                            f_2.h(generateReport, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        }
                        suffix = generateReport;
                    } else {
                        suffix = formatted;
                    }
                }
            }
            // No estimate or a full battery hides both the time and its title; 8 is View.GONE.
            if ((suffix == null || suffix.length() == 0) || intExtra == intExtra2) {
                TextView textView4 = this.tvBatteryTime;
                if (textView4 == null) {
                    f_2.C("tvBatteryTime");
                    throw null;
                }
                textView4.setVisibility(8);
                TextView textView5 = this.tvBatteryTimeTitle;
                if (textView5 != null) {
                    textView5.setVisibility(8);
                    return;
                } else {
                    f_2.C("tvBatteryTimeTitle");
                    throw null;
                }
            }
            TextView textView6 = this.tvBatteryTime;
            if (textView6 == null) {
                f_2.C("tvBatteryTime");
                throw null;
            }
            // Otherwise the estimate is set and both views are made visible with 0, which is
            // View.VISIBLE.
            textView6.setText(suffix);
            TextView textView7 = this.tvBatteryTime;
            if (textView7 == null) {
                f_2.C("tvBatteryTime");
                throw null;
            }
            textView7.setVisibility(0);
            TextView textView8 = this.tvBatteryTimeTitle;
            if (textView8 != null) {
                textView8.setVisibility(0);
            } else {
                f_2.C("tvBatteryTimeTitle");
                throw null;
            }
        }
    }
}
