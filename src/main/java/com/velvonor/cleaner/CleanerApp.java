package com.velvonor.cleaner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.velvonor.cleaner.storage.CleanerPref;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Timer;

import alive.AliveManager;
import app.base.ActivityLifecycleTracker;
import app.base.AppPrefsListener;
import app.base.WidgetRefreshTask;
import app.dialogs.BroadcastDispatcher;
import app.packages.CleanerDatabaseHolder;
import app.startup2.StartupTask;
import batteryinfo.BatteryReceiver;
import core.AppContext;

/**
 * The application: holds the process-wide singletons and registers the app-wide listeners.
 */
public class CleanerApp extends Application {
    public static CleanerApp instance;
    public static Context appContext;
    /** Every created, not yet destroyed activity (kept by ActivityLifecycleTracker). */
    public static final Set<Activity> foregroundActivities = new LinkedHashSet<>();

    /** The last started activity, held weakly. */
    public WeakReference<Activity> currentActivity;
    /** True while at least one activity of the app is started. */
    public boolean isInForeground;

    private int startedActivities;
    private AppPrefsListener prefsListener;
    private boolean privacyInitDone;

    public static CleanerApp get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        AppContext.init(this);
        CleanerPref.INSTANCE.init();

        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        registerActivityLifecycleCallbacks(new ForegroundTracker());

        // SharedPreferences keeps its listeners weakly, so the app holds this one.
        prefsListener = new AppPrefsListener(this);
        CleanerPref.INSTANCE.getPref().registerOnSharedPreferenceChangeListener(prefsListener);

        // Battery changes are only delivered to receivers registered at run time.
        registerReceiver(BatteryReceiver.instance, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The battery info page reads BatteryState, which this receiver keeps current.
        registerReceiver(new BroadcastDispatcher(2), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        new Timer("widget-refresh", true).schedule(new WidgetRefreshTask(), 60_000L, 60_000L);

        if (CleanerPref.INSTANCE.getAgreePrivacy()) {
            initOnPrivacyAgreed();
        }
    }

    /**
     * Starts what needs the user's privacy consent: the keep-alive service, the notification toolbar
     * (when its setting is on) and the periodic worker.
     */
    public void initOnPrivacyAgreed() {
        if (privacyInitDone) {
            return;
        }
        privacyInitDone = true;
        AliveManager.start(this, false);
        CleanerDatabaseHolder.init(this, null);
        new Thread(new StartupTask(this, 0), "alive-worker-check").start();
    }

    private final class ForegroundTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            isInForeground = true;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities = Math.max(0, startedActivities - 1);
            isInForeground = startedActivities > 0;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
