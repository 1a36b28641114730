/*
 * A Runnable that does one of thirty small jobs, chosen by an integer code, on one stored target
 * object. These are cases 0 to 28 plus a default branch that catches every other code. The
 * constructor fixes the pair and run() reads them once. Each branch casts the target to the type
 * that branch expects, so a mismatched code and target fail with a ClassCastException when run()
 * is called. The jobs include recreating an activity, UI and animation updates, building a sensor
 * list, syncing cached app info and icons with a database, deleting one database row, and
 * refreshing home-screen widgets. Two branches build their result and hand it back through
 * MainThread.post or runOnUiThread.
 */
package androidx.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import activities.ActivityUtils;
import ads.ResultListener2;
import appanalyze.InstalledAppInfo;
import app.cleaner.apps.AppLister;
import app.cleaner.apps.IconCache;
import callbacks.CallbackWrapper;
import app.clean.anim.CleanAnimFragment;
import com.airbnb.lottie.LottieAnimationView;
import com.applovin.exoplayer2.ui.m_2;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.battery.BatterySaverActivity;
import com.velvonor.cleaner.biz.battery.ChargingOverlayActivity;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import com.velvonor.cleaner.biz.device_info.sensor.SensorListActivity;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;
import com.velvonor.cleaner.biz.uninstallclean.CompleteAnimationTask;
import com.velvonor.cleaner.biz.uninstallclean.UninstallCleanView;
import com.velvonor.cleaner.pro.InsertProActivity;
import com.velvonor.cleaner.pro.ProActivity;
import com.velvonor.lib.appinfo.NewInstalledAppAnalyzeActivity;
import com.velvonor.lib.appinfo.provider.AppInfoProvider;
import app.storage.dao.AppInfo;
import app.storage.dao.CleanerDaoImpl;
import app.packages.CleanerDatabaseHolder;
import notification.hidehistory.NotificationHideFragment;
import notification.hide.edit.NotificationHidePkgEditFragment;
import ui.guide.GuideAnimationSuspendLambda;
import ui.guide.PackageUsagePermissionGuideFragment;
import junk.CleanCallback;
import junk.JunkCleaningFragment;
import app.analyzer2.FileAnalyzeNotifier;
import pro.ProManager;
import reports.ReportHolder;
import app.runnables.DispatchRunnable;
import app.runnables.SensorModel;
import threads.MainThread;
import toast.Toasts;
import app.util.AppUtils;
import app.util3.ActivityResultHandler;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import r1.c0_2;
import r1.i0_2;
import r1.n_2;

import app.animation.b0_2;
import app.animation.d0_2;
import app.animation.z_2;

public final /* synthetic */ class b_2 implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 28 each have their own case, and any other value
     * falls to the default branch.
     */
    public final /* synthetic */ int type;
    /**
     * The object the chosen branch acts on. Its runtime type must match the type that branch casts
     * to, and for codes 27 and 28 it is a String package name and a Class.
     */
    public final /* synthetic */ Object target;

    /**
     * The object comes first and the code second. Neither is checked here, so a bad pairing shows
     * up only when run() executes.
     */
    public /* synthetic */ b_2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every branch returns straight after its work, so exactly one action runs per call.
        switch (this.type) {
            case 0:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 1:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 2: {
                // Code 2 recreates the activity unless it is already finishing. On API level 28
                // and newer it simply calls recreate(). Older levels first try a reflective path
                // and fall back to a plain recreate() when that path cannot be used.
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean recreated = false;
                    if (sdkInt >= 28) {
                        activity.recreate();
                        recreated = true;
                    } else {
                        // API levels 26 and 27 need the reflective method handle stored in
                        // i0.h_2.f. Other older levels need at least one of i0.h_2.e or i0.h_2.d
                        // to be non-null, or the reflective path is skipped.
                        boolean isOreo = sdkInt == 26 || sdkInt == 27;
                        Method method = i0.h_2.f;
                        if (!((isOreo && method == null) || (i0.h_2.e == null && i0.h_2.d == null))) {
                            try {
                                // The two reflective reads must both give non-null values. If
                                // either is null, recreated stays false and the plain recreate()
                                // below runs instead.
                                Object token = i0.h_2.c.get(activity);
                                if (token != null) {
                                    Object activityThread = i0.h_2.b.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        // The lifecycle callbacks object is registered on the
                                        // Application before any recreate happens, so it can see
                                        // the activity that comes back.
                                        i0.g_2 callbacks = new i0.g_2(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = i0.h_2.g;
                                        // Posted to the shared handler before the recreate call,
                                        // so it is queued ahead of the cleanup posted in the
                                        // finally block.
                                        handler.post(new androidx.appcompat.widget.j_2(callbacks, token, 2));
                                        try {
                                            // On API levels 26 and 27 the stored method is invoked
                                            // on the second reflected object with the token and
                                            // fixed arguments. Every other pre-28 level calls
                                            // recreate() directly.
                                            if (isOreo) {
                                                method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // This post is in finally so it is queued whether the
                                            // invoke or recreate() returns normally or throws.
                                            handler.post(new androidx.appcompat.widget.j_2(application, callbacks, 3));
                                        }
                                        recreated = true;
                                    }
                                }
                            } catch (Throwable th) {
                                // Any failure along the reflective path, including a reflective
                                // read or invoke that throws, routes control to the plain
                                // recreate() fallback below.
                                recreated = false;
                            }
                        }
                    }
                    // Fall back to a plain recreate when the reflective path is unavailable or failed
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 3: {
                // Code 3 holds the target's own monitor while it clears field f and calls h.f().
                // Other code synchronized on the same object therefore sees both steps together or
                // neither.
                n_2 tracker = (n_2) this.target;
                synchronized (tracker) {
                    tracker.f = false;
                    tracker.h.f();
                    return;
                }
            }
            case 4:
                // Code 4 delivers a stored result to a task's value or failure path, as described
                // on notifyFailure below.
                notifyFailure((d0_2) this.target);
                return;
            case 5:
                com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) this.target);
                return;
            case 6:
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) this.target);
                return;
            case 7:
                com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2) this.target);
                return;
            case 8: {
                b5.i_2 initializer = (b5.i_2) this.target;
                initializer.getClass();
                // Code 8 wraps the initializer in an ActivityResultHandler with code 9 and hands
                // it to the object held in field d, through its j method.
                ActivityResultHandler activityResultHandler = new ActivityResultHandler(initializer, 9);
                ((c5.j_2) initializer.d).j(activityResultHandler);
                return;
            }
            case 9:
                ((e9.c_2) this.target).b(false);
                return;
            case 10: {
                FileAnalyzeNotifier notifier = (FileAnalyzeNotifier) this.target;
                i8.f_2.i(notifier, "this$0");
                // Code 10 only triggers the notifier's own check, which decides by itself whether
                // to notify.
                notifier.checkAndNotify();
                return;
            }
            case 11: {
                CleanAnimFragment fragment = (CleanAnimFragment) this.target;
                i8.f_2.i(fragment, "this$0");
                // Code 11 runs only while the fragment is attached and getBadParent() is false.
                // Otherwise the collapse animation below is skipped entirely.
                if (!fragment.getBadParent() && !fragment.isDetached()) {
                    fragment.getAppBarContentView().animate().alpha(0.0F).setDuration(400L).start();
                    View animContainer = fragment.animContainer;
                    // If the view field was never set, i8.f_2.C is called with the field name and
                    // the branch ends in a throw, so no animation starts. The same pattern guards
                    // every lateinit-style view field in this file.
                    if (animContainer == null) {
                        i8.f_2.C("animContainer");
                        throw null;
                    }
                    // The app bar content and the animation container fade to alpha 0 together
                    // over 400 ms, while the height animation below runs for 500 ms.
                    animContainer.animate().alpha(0.0F).setDuration(400L).start();
                    int[] values = new int[2];
                    View appBarLayout = fragment.appBarLayout;
                    if (appBarLayout == null) {
                        i8.f_2.C("appBarLayout");
                        throw null;
                    }
                    // The animator runs from the app bar's current height in pixels down to 100 dp
                    // in pixels. For example, a 600 px bar at a density of 2.75 animates from 600
                    // to 275.
                    values[0] = appBarLayout.getHeight();
                    Resources resources = fragment.getResources();
                    i8.f_2.h(resources, "resources");
                    values[1] = AppUtils.Companion.dpToPxWithResources(resources, 100.0F);
                    ValueAnimator animator = ValueAnimator.ofInt(values);
                    animator.setDuration(500L);
                    // The update listener receives each interpolated int, and the second listener
                    // reacts to the animator's lifecycle. Both are added before start() so no
                    // frame or event is missed.
                    animator.addUpdateListener(new m_2(fragment, 1));
                    animator.addListener(new androidx.appcompat.widget.d_2(fragment, 8));
                    animator.start();
                }
                return;
            }
            case 12: {
                Activity activity = (BatterySaverActivity) this.target;
                i8.f_2.i(activity, "this$0");
                // Code 12 only closes the battery saver screen.
                activity.finish();
                return;
            }
            case 13: {
                ChargingOverlayActivity activity = (ChargingOverlayActivity) this.target;
                i8.f_2.i(activity, "this$0");
                // Code 13 switches the charging overlay from progress to a warning. The tips text
                // is replaced, the warning icon becomes VISIBLE (0) and the progress view becomes
                // GONE (8), so it stops taking space.
                TextView tvTips = activity.tvTips;
                if (tvTips == null) {
                    i8.f_2.C("tvTips");
                    throw null;
                }
                tvTips.setText(activity.getString(R.string.charging_optimize));
                ImageView ivWarning = activity.ivWarning;
                if (ivWarning == null) {
                    i8.f_2.C("ivWarning");
                    throw null;
                }
                ivWarning.setVisibility(0);
                View pbProgress = activity.pbProgress;
                if (pbProgress == null) {
                    i8.f_2.C("pbProgress");
                    throw null;
                }
                pbProgress.setVisibility(8);
                return;
            }
            case 14: {
                CleanActivity activity = (CleanActivity) this.target;
                i8.f_2.i(activity, "this$0");
                // Code 14 prefers the pending clean ad. If one exists, the progress dialog is
                // dismissed and cleared first, then the ad is shown with a CleanCallback for this
                // activity.
                ResultListener2 resultListener2 = activity.cleanAd;
                if (resultListener2 != null) {
                    Dialog dialog = activity.cleanDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    activity.cleanDialog = null;
                    resultListener2.show(activity, new CleanCallback(activity, 1));
                    // Clearing cleanAd after show() means a second run of code 14 takes the else
                    // branch instead of showing the ad again.
                    activity.cleanAd = null;
                } else {
                    // With no ad pending, the cleaning fragment must exist. It is passed to
                    // i8.f_2.f before finishAnimation() ends the clean flow directly.
                    JunkCleaningFragment junkCleaningFragment = activity.cleanHelper;
                    i8.f_2.f(junkCleaningFragment);
                    junkCleaningFragment.finishAnimation();
                }
                return;
            }
            case 15:
                ((ValueAnimator) this.target).start();
                return;
            case 16: {
                CleanAnimFragment fragment = (JunkCleaningFragment) this.target;
                i8.f_2.i(fragment, "this$0");
                // Code 16 starts the fragment's Lottie animation from its current setup.
                fragment.getLottieAnimationView().playAnimation();
                return;
            }
            case 17: {
                PackageUsagePermissionGuideFragment fragment = (PackageUsagePermissionGuideFragment) this.target;
                i8.f_2.i(fragment, "this$0");
                // Code 17 hands a GuideAnimationSuspendLambda for the fragment to
                // com.bumptech.glide.c_2.t, along with the value derived from the fragment by
                // e_2.x and the flag 3.
                com.bumptech.glide.c_2.t(com.bumptech.glide.e_2.x(fragment), null, new GuideAnimationSuspendLambda(fragment, null), 3);
                return;
            }
            case 18: {
                SensorListActivity activity = (SensorListActivity) this.target;
                i8.f_2.i(activity, "this$0");
                ArrayList sensors = new ArrayList<>();
                // Code 18 builds the sensor rows. The result variable points at the same list that
                // is filled below, or at an empty list when there is no SensorManager.
                List result = sensors;
                SensorManager sensorManager = (SensorManager) activity.getSystemService("sensor");
                if (sensorManager == null) {
                    result = Collections.emptyList();
                } else {
                    // A type of -1 (Sensor.TYPE_ALL) asks for every sensor on the device, whatever
                    // its type.
                    List<Sensor> sensorList = sensorManager.getSensorList(-1);
                    // The "unknown" label is read once. It is used both as the fallback type name
                    // and as the marker that sorts a sensor into the trailing group.
                    String unknown = activity.getString(R.string.unknown);
                    ArrayList knownSensors = new ArrayList<>();
                    ArrayList unknownSensors = new ArrayList<>();
                    for (Sensor sensor : sensorList) {
                        String name = sensor.getName();
                        // Each row text is a localized label, " : ", and the value. For example, a
                        // sensor drawing 0.5 has power text "<power label> : 0.5mA".
                        String vendor = activity.getString(R.string.vendor) + " : " + sensor.getVendor();
                        String typeName;
                        // Sensor types 1 through 35 map to their own localized names. Any other
                        // type, such as 36, gets the unknown label and so is listed after all
                        // named sensors.
                        switch (sensor.getType()) {
                            case 1:
                                typeName = activity.getString(R.string.sensor_accelerometer);
                                break;
                            case 2:
                                typeName = activity.getString(R.string.sensor_magnetic_field);
                                break;
                            case 3:
                                typeName = activity.getString(R.string.sensor_orientation);
                                break;
                            case 4:
                                typeName = activity.getString(R.string.sensor_gyroscope);
                                break;
                            case 5:
                                typeName = activity.getString(R.string.sensor_light);
                                break;
                            case 6:
                                typeName = activity.getString(R.string.sensor_pressure);
                                break;
                            case 7:
                                typeName = activity.getString(R.string.sensor_temperature);
                                break;
                            case 8:
                                typeName = activity.getString(R.string.sensor_proximity);
                                break;
                            case 9:
                                typeName = activity.getString(R.string.sensor_gravity);
                                break;
                            case 10:
                                typeName = activity.getString(R.string.sensor_linear_acceleration);
                                break;
                            case 11:
                                typeName = activity.getString(R.string.sensor_rotation_vector);
                                break;
                            case 12:
                                typeName = activity.getString(R.string.sensor_relative_humidity);
                                break;
                            case 13:
                                typeName = activity.getString(R.string.sensor_ambient_temperature);
                                break;
                            case 14:
                                typeName = activity.getString(R.string.sensor_magnetic_field_uncalibrated);
                                break;
                            case 15:
                                typeName = activity.getString(R.string.sensor_game_rotation_vector);
                                break;
                            case 16:
                                typeName = activity.getString(R.string.sensor_gyroscope_uncalibrated);
                                break;
                            case 17:
                                typeName = activity.getString(R.string.sensor_significant_motion);
                                break;
                            case 18:
                                typeName = activity.getString(R.string.sensor_step_detector);
                                break;
                            case 19:
                                typeName = activity.getString(R.string.sensor_step_counter);
                                break;
                            case 20:
                                typeName = activity.getString(R.string.sensor_geomagnetic_rotation_vector);
                                break;
                            case 21:
                                typeName = activity.getString(R.string.sensor_heart_rate);
                                break;
                            case 22:
                                typeName = activity.getString(R.string.sensor_tilt_detector);
                                break;
                            case 23:
                                typeName = activity.getString(R.string.sensor_wake_gesture);
                                break;
                            case 24:
                                typeName = activity.getString(R.string.sensor_glance_gesture);
                                break;
                            case 25:
                                typeName = activity.getString(R.string.sensor_pickup_gesture);
                                break;
                            case 26:
                                typeName = activity.getString(R.string.sensor_wrist_tilt_detector);
                                break;
                            case 27:
                                typeName = activity.getString(R.string.sensor_device_orientation);
                                break;
                            case 28:
                                typeName = activity.getString(R.string.sensor_pose_6dof);
                                break;
                            case 29:
                                typeName = activity.getString(R.string.sensor_stationary_detect);
                                break;
                            case 30:
                                typeName = activity.getString(R.string.sensor_motion_detect);
                                break;
                            case 31:
                                typeName = activity.getString(R.string.sensor_heart_beat);
                                break;
                            case 32:
                                typeName = activity.getString(R.string.sensor_dynamic_sensor_meta);
                                break;
                            case 33:
                                typeName = activity.getString(R.string.sensor_additional_info);
                                break;
                            case 34:
                                typeName = activity.getString(R.string.sensor_low_latency_offbody_detect);
                                break;
                            case 35:
                                typeName = activity.getString(R.string.sensor_accelerometer_uncalibrated);
                                break;
                            default:
                                typeName = activity.getString(R.string.unknown);
                                break;
                        }
                        // The wake-up flag is shown as the localized yes or no string, not as a
                        // boolean.
                        String wakeUp = activity.getString(sensor.isWakeUpSensor() ? R.string.yes : R.string.no);
                        String wakeUpText = activity.getString(R.string.wake_up_sensor) + " : " + wakeUp;
                        String powerText = activity.getString(R.string.power) + " : " + sensor.getPower() + "mA";
                        int sensorType = sensor.getType();
                        // The raw type code is kept in the model alongside the display strings.
                        SensorModel model = new SensorModel(sensorType, name, vendor, typeName, wakeUpText, powerText);
                        // Sensors of unknown type are listed last
                        if (typeName.equals(unknown)) {
                            unknownSensors.add(model);
                            continue;
                        }
                        knownSensors.add(model);
                    }
                    // Known sensors come first and unknown ones last, and within each group the
                    // order is the order getSensorList returned.
                    sensors.addAll(knownSensors);
                    sensors.addAll(unknownSensors);
                }
                // The list is posted to the main thread only if the activity is still alive. A
                // finished activity gets no update, and the list is dropped.
                if (!ActivityUtils.isFinishingOrDestroyed(activity)) {
                    MainThread.post(new DispatchRunnable(0, activity, result));
                }
                return;
            }
            case 19: {
                JaltaRiaActivity activity = (JaltaRiaActivity) this.target;
                i8.f_2.i(activity, "this$0");
                // Code 19 marks the activity as cleaned before swapping its main view for the
                // completion animation.
                activity.cleaned = true;
                View view = activity.jaltaRiaView;
                if (view == null) {
                    i8.f_2.C("jaltaRiaView");
                    throw null;
                }
                // INVISIBLE (4), not GONE, so the view keeps its layout space while the Lottie
                // view is shown over the layout.
                view.setVisibility(4);
                LottieAnimationView lottieAnimationView = (LottieAnimationView) activity.findViewById(R.id.complete_anima);
                lottieAnimationView.setVisibility(0);
                // The listener is attached before playAnimation(), so the animation's end event
                // always reaches the callback.
                CallbackWrapper callbackWrapper = new CallbackWrapper(lottieAnimationView, activity, 5);
                lottieAnimationView.addAnimatorListener(callbackWrapper);
                lottieAnimationView.playAnimation();
                return;
            }
            case 20: {
                NotificationHideFragment fragment = (NotificationHideFragment) this.target;
                i8.f_2.i(fragment, "this$0");
                // Same reload as type 22. Both types trigger one reload of the history.
                fragment.loadHistory(true);
                return;
            }
            case 21: {
                NotificationHidePkgEditFragment fragment = (NotificationHidePkgEditFragment) this.target;
                i8.f_2.i(fragment, "this$0");
                RecyclerView recyclerView = fragment.recyclerView;
                if (recyclerView == null) {
                    i8.f_2.C("mRecyclerView");
                    throw null;
                }
                // Code 21 calls the fragment's scroll listener by hand with zero offsets. This
                // re-runs its scroll-based logic for the current position without moving the list.
                fragment.scrollListener.onScrolled(recyclerView, 0, 0);
                return;
            }
            case 22: {
                NotificationHideFragment fragment = (NotificationHideFragment) this.target;
                i8.f_2.i(fragment, "this$0");
                fragment.loadHistory(true);
                return;
            }
            case 23: {
                UninstallCleanView cleanView = (UninstallCleanView) this.target;
                // Code 23 marks the view as able to finish before switching to the completion
                // animation.
                cleanView.canFinish = true;
                CompleteAnimationTask completeAnimationTask = new CompleteAnimationTask(cleanView);
                cleanView.statusText.setText(R.string.complete);
                // The running animation is cancelled before the new asset is set. The repeat count
                // of 0 makes the completion asset play once, and the X translation is reset to 0.
                cleanView.animationView.cancelAnimation();
                cleanView.animationView.setAnimation("lottie/complete_green.json");
                cleanView.animationView.setRepeatCount(0);
                cleanView.animationView.setTranslationX(0.0f);
                cleanView.animationView.playAnimation();
                LottieAnimationView animationView = cleanView.animationView;
                // The listener ties the end of the completion animation to the
                // CompleteAnimationTask built above for the same view.
                CallbackWrapper callbackWrapper = new CallbackWrapper(7, cleanView, completeAnimationTask);
                animationView.addAnimatorListener(callbackWrapper);
                return;
            }
            case 24: {
                InsertProActivity activity = (InsertProActivity) this.target;
                i8.f_2.i(activity, "this$0");
                // Codes 24 and 25 show a "no purchase history" toast only when the user is still
                // not pro. If the restore made the user pro, nothing is shown.
                if (!ProManager.instance.isPro()) {
                    Toasts.show(activity, R.string.no_purchase_history_found);
                }
                return;
            }
            case 25: {
                ProActivity activity = (ProActivity) this.target;
                i8.f_2.i(activity, "this$0");
                if (!ProManager.instance.isPro()) {
                    Toasts.show(activity, R.string.no_purchase_history_found);
                }
                return;
            }
            case 26: {
                IconCache iconCache = (IconCache) this.target;
                i8.f_2.i(iconCache, "this$0");
                // Code 26 syncs the database of known apps with the apps the lister returns. New
                // apps get an icon file and a database row, and any listed app whose icon file is
                // missing gets its icon saved again.
                Context context = CleanerApp.instance;
                i8.f_2.f(context);
                PackageManager packageManager = context.getPackageManager();
                AppInfo[] cachedApps = CleanerDatabaseHolder.getDatabase().appInfoDao().getAllAppInfo();
                ArrayList cachedNames = new ArrayList<>(cachedApps.length);
                for (AppInfo appInfo : cachedApps) {
                    cachedNames.add(appInfo.packageName);
                }
                // Package names already in the database go into a set, so each lookup below is a
                // constant-time contains check.
                HashSet cachedSet = new HashSet<>(cachedNames);
                // The lister comes from the cache's lazy holder, obtained through its b() call.
                // Only the apps it returns are considered in the passes below.
                ArrayList cleanableApps = ((AppLister) iconCache.bitmapLazy.b()).listCleanableApps();
                ArrayList newApps = new ArrayList<>();
                for (Object app : cleanableApps) {
                    // An app counts as new only when its package name is not in the database. For
                    // example, if the database holds a and b and the lister returns a, b and c,
                    // only c is new.
                    if (!cachedSet.contains(((ApplicationInfo) app).packageName)) {
                        newApps.add(app);
                    }
                }
                ArrayList newAppInfos = new ArrayList<>(fd.j_2.G0(newApps, 10));
                Iterator iterator = newApps.iterator();
                while (iterator.hasNext()) {
                    ApplicationInfo applicationInfo = (ApplicationInfo) iterator.next();
                    Drawable icon = applicationInfo.loadIcon(packageManager);
                    i8.f_2.h(icon, "it.loadIcon(pm)");
                    String packageName = applicationInfo.packageName;
                    i8.f_2.h(packageName, "it.packageName");
                    IconCache.saveIcon(icon, packageName);
                    String infoPackageName = applicationInfo.packageName;
                    i8.f_2.h(infoPackageName, "it.packageName");
                    String label = applicationInfo.loadLabel(packageManager).toString();
                    long time = com.bumptech.glide.d_2.l();
                    // Each new app row stores the package name, its loaded label and the time from
                    // com.bumptech.glide.d_2.l().
                    newAppInfos.add(new AppInfo(infoPackageName, label, time));
                }
                ArrayList missingIconApps = new ArrayList<>();
                for (Object app : cleanableApps) {
                    String packageName = ((ApplicationInfo) app).packageName;
                    i8.f_2.h(packageName, "it.packageName");
                    String iconPath = com.bumptech.glide.d_2.n(packageName);
                    // This second pass covers every listed app, not only new ones. Any app whose
                    // icon path from d_2.n has no file on disk is queued for re-saving.
                    if (!new File(iconPath).exists()) {
                        missingIconApps.add(app);
                    }
                }
                for (ApplicationInfo applicationInfo : (ArrayList<ApplicationInfo>) missingIconApps) {
                    Drawable icon = applicationInfo.loadIcon(packageManager);
                    i8.f_2.h(icon, "it.loadIcon(pm)");
                    String packageName = applicationInfo.packageName;
                    i8.f_2.h(packageName, "it.packageName");
                    IconCache.saveIcon(icon, packageName);
                }
                // Only rows for new apps are inserted. Packages already in the database are not
                // updated, and apps no longer installed are not removed here.
                CleanerDatabaseHolder.getDatabase().appInfoDao().insertAll(newAppInfos);
                // The log reports the size of the database set before insertion and the number of
                // rows added. In the example above it would report 2 and 1.
                Log.d("AppResidueRepository", "updateInstalledAppList finished! cached count : " + cachedSet.size() + ", increased count : " + newAppInfos.size());
                return;
            }
            case 27: {
                // Code 27 deletes or updates the database row for one package using the DAO's
                // shared prepared statement.
                String packageName = (String) this.target;
                i8.f_2.i(packageName, "$packageName");
                CleanerDaoImpl cleanerDaoImpl = CleanerDatabaseHolder.getDatabase().appInfoDao();
                ((c0_2) cleanerDaoImpl.first).b();
                u1.g_2 statement = ((i0_2) cleanerDaoImpl.fifth).a();
                // The package name is bound to the statement's first placeholder before any
                // execution.
                statement.g(1, packageName);
                ((c0_2) cleanerDaoImpl.first).c();
                // C() and n() run inside the try block. j() and the return of the statement to
                // fifth (the shared statement) run in finally, whether or not C() or n() throws.
                try {
                    statement.C();
                    ((c0_2) cleanerDaoImpl.first).n();
                } finally {
                    ((c0_2) cleanerDaoImpl.first).j();
                    ((i0_2) cleanerDaoImpl.fifth).c(statement);
                }
                return;
            }
            case 28: {
                Class cls = (Class) this.target;
                i8.f_2.i(cls, "$cls");
                Context context = CleanerApp.instance;
                i8.f_2.f(context);
                try {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, cls));
                    // A broadcast is sent only when at least one widget of this provider class
                    // exists. A null or empty id array does nothing.
                    if (appWidgetIds != null && (appWidgetIds.length != 0 ? 0 : 1) == 0) {
                        Intent intent = new Intent(context, cls);
                        // The standard widget update action and the "appWidgetIds" extra make the
                        // provider refresh every listed instance.
                        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                        intent.putExtra("appWidgetIds", appWidgetIds);
                        context.sendBroadcast(intent);
                    }
                } catch (RuntimeException ignored) {
                }
                return;
            }
            default: {
                NewInstalledAppAnalyzeActivity activity = (NewInstalledAppAnalyzeActivity) this.target;
                // The default branch loads and converts the app report before touching the UI.
                // This work happens on whichever thread calls run().
                ReportHolder report = AppInfoProvider.loadAppInfo(activity, activity.pkgName);
                InstalledAppInfo reportCallback = InstalledAppInfo.from(activity, report);
                // The converted info is handed to the UI thread only while the activity is neither
                // destroyed nor finishing. Otherwise it is dropped.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    activity.runOnUiThread(new DispatchRunnable(13, activity, reportCallback));
                }
                return;
            }
        }
    }

    /**
     * Delivers a Lottie task's stored result. A present value goes to the task's b method. An
     * error goes to every failure listener, or is logged when there are none. When no result is
     * stored yet, nothing happens.
     */
    private final void notifyFailure(d0_2 lottieTask) {
        b0_2 lottieResult = lottieTask.d;
        if (lottieResult != null) {
            Object value = lottieResult.a;
            // A non-null value wins, and the error field is read only when the value is null.
            if (value != null) {
                lottieTask.b(value);
            } else {
                Throwable th = lottieResult.b;
                synchronized (lottieTask) {
                    // The listener collection is copied while holding the task's lock, so
                    // listeners added or removed during delivery do not affect this loop.
                    ArrayList listeners = new ArrayList<>(lottieTask.b);
                    // With no listeners, the error is passed with the message to f3.b_2.c instead
                    // of being dropped.
                    if (listeners.isEmpty()) {
                        f3.b_2.c("Lottie encountered an error but no failure listener was added:", th);
                    } else {
                        for (z_2 listener : (ArrayList<z_2>) listeners) {
                            listener.a(th);
                        }
                    }
                }
            }
        }
    }
}
