/*
 * Tracks activities for the app through the platform's activity lifecycle callbacks. Creation adds
 * an activity to CleanerApp.foregroundActivities and destruction removes it, so the set holds each
 * activity from onActivityCreated until onActivityDestroyed. Each start replaces
 * app.currentActivity with a weak reference to the started activity. Language and style are
 * applied in either the pre-created or the created callback, chosen by DebugConfig.usePreCreated.
 * The remaining callbacks only log.
 */
package app.base;

import android.app.Application;
import android.util.Log;

import config.DebugConfig;
import app.emoji.LifecycleUtils;
import core.AppContext;
import app.streams.StreamUtils;

import com.velvonor.cleaner.CleanerApp;

import app.util3.f_2;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final CleanerApp app;

    public ActivityLifecycleTracker(CleanerApp app) {
        this.app = app;
    }

    @Override
    public final void onActivityPreCreated(android.app.Activity activity, android.os.Bundle bundle) {
        f_2.i(activity, "activity");
        Log.i("AC_Lifecycle", "onActivityPreCreated: " + activity);
        // Applied here, before the activity's own onCreate, only when the flag is set;
        // onActivityCreated takes the opposite branch.
        if (DebugConfig.usePreCreated) {
            LifecycleUtils.applyLanguage(activity);
            StreamUtils.applyStyle(activity);
        }
    }

    @Override
    public final void onActivityCreated(android.app.Activity activity, android.os.Bundle bundle) {
        f_2.i(activity, "activity");
        CleanerApp.foregroundActivities.add(activity);
        // This is the negation of the check in onActivityPreCreated, so the two callbacks never
        // both apply language and style to one activity.
        if (!DebugConfig.usePreCreated) {
            LifecycleUtils.applyLanguage(activity);
            StreamUtils.applyStyle(activity);
        }
    }

    @Override
    public final void onActivityDestroyed(android.app.Activity activity) {
        f_2.i(activity, "activity");
        CleanerApp.foregroundActivities.remove(activity);
    }

    @Override
    public final void onActivityPaused(android.app.Activity activity) {
        f_2.i(activity, "activity");
        AppContext.log("AC_Lifecycle", "onActivityPaused: " + activity);
    }

    @Override
    public final void onActivityResumed(android.app.Activity activity) {
        f_2.i(activity, "activity");
        AppContext.log("AC_Lifecycle", "onActivityResumed: " + activity);
    }

    @Override
    public final void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) {
        f_2.i(activity, "activity");
        f_2.i(outState, "outState");
        AppContext.log("AC_Lifecycle", "onActivitySaveInstanceState: " + activity + ", " + outState);
    }

    @Override
    public final void onActivityStarted(android.app.Activity activity) {
        f_2.i(activity, "activity");
        // The activity is held weakly so the app object does not keep a stopped or destroyed
        // activity reachable. Each start overwrites the reference, so it points to the most
        // recently started activity.
        WeakReference<android.app.Activity> weakReference = new WeakReference<>(activity);
        CleanerApp cleanerApp = this.app;
        cleanerApp.currentActivity = weakReference;
        AppContext.log("AC_Lifecycle", "onActivityStarted: " + activity);
    }

    @Override
    public final void onActivityStopped(android.app.Activity activity) {
        f_2.i(activity, "activity");
        AppContext.log("AC_Lifecycle", "onActivityStopped: " + activity);
    }
}
