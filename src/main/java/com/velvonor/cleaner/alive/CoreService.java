/*
 * Long-running service that keeps three broadcast receivers registered while it lives and, on
 * every start command, picks recommendation notifications to post from flags and timestamps in
 * CleanerPref. onCreate registers screen, user-present and package receivers through helper
 * objects built with this service as their context, and onDestroy requests a fresh start of itself
 * before unregistering them. onStartCommand tries the disk-clean notification first, falls back to
 * screenMonitor.checkAndNotify when that was not posted, then separately tries the memory-boost
 * notification.
 */
package com.velvonor.cleaner.alive;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;
import com.velvonor.cleaner.biz.notification_hide.NLService;
import com.velvonor.cleaner.biz.splash.SplashActivity;
import com.velvonor.cleaner.storage.CleanerPref;

import app.emoji.LifecycleUtils;

import notification.BigTextNotificationStyle;
import app.notify.NotificationBuilder;

import app.util3.CommonUtils;

import app.cleaner.ui.BaseService;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.util2.Utils;

import app.analyzer2.FileAnalyzeNotifier;

import app.boost.BoostItemView;
import app.boost.LaunchTracker;

import app.jaltaria.JaltaRiaTool;

import app.cleaner.apps.PackageReceiver;

/**
 * Sticky service that registers the screen and package receivers and, on each start command, may
 * post either a disk-clean or a memory-boost recommendation.
 */
public final class CoreService extends BaseService {
    public final FileAnalyzeNotifier screenMonitor = new FileAnalyzeNotifier(this);
    public final LaunchTracker userPresentMonitor = new LaunchTracker(this);

    public final JaltaRiaTool jaltaRiaNotifier = new JaltaRiaTool(this);
    public final BoostItemView boostNotifier = new BoostItemView(this);
    public final PackageReceiver packageReceiver = new PackageReceiver(this);

    @Override
    public final void onCreate() {
        super.onCreate();

        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction("android.intent.action.SCREEN_ON");
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        screenMonitor.context.registerReceiver(screenMonitor.receiver, screenFilter);

        // A failure registering this receiver is swallowed so the package receiver below still
        // gets registered.
        try {
            Context context = userPresentMonitor.context;
            IntentFilter userPresentFilter = new IntentFilter();
            userPresentFilter.addAction("android.intent.action.SCREEN_OFF");
            userPresentFilter.addAction("android.intent.action.USER_PRESENT");
            context.registerReceiver(userPresentMonitor.callback, userPresentFilter);
        } catch (Exception ignored) {
        }

        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI; without this scheme the filter would match
        // none of them.
        packageFilter.addDataScheme("package");
        registerReceiver(packageReceiver, packageFilter);
    }

    @Override
    public final void onDestroy() {

        // 保活
        try {
            // Requests a new start of this service before teardown so it comes back after being
            // destroyed; any exception from the request is ignored.
            startService(new Intent(this, CoreService.class));
        } catch (Exception ignored) {
        }

        Log.d("LockBoostNotifyManager", "dispose");
        // Unregisters the three receivers from onCreate, each through the same context that
        // registered it.
        userPresentMonitor.context.unregisterReceiver(userPresentMonitor.callback);
        screenMonitor.context.unregisterReceiver(screenMonitor.receiver);
        unregisterReceiver(packageReceiver);

        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        // 启动通知监听服务
        if (CleanerPref.INSTANCE.getNotificationHideEnabled()) {
            try {
                startService(new Intent(this, NLService.class));
            } catch (Exception ignored) {
            }
        }

        CleanerPref pref = CleanerPref.INSTANCE;
        // Records whether the disk-clean notification was posted in this call; it decides whether
        // the screenMonitor fallback runs.
        boolean jaltaRiaNotiShow = false;
        // Disk-clean gates: privacy accepted, the feature allowed, at least 20 minutes since first
        // launch, then at least 48 hours since the last clean and 18 hours since the last such
        // notification. For example, a clean 50 hours ago and a notification 20 hours ago passes;
        // a notification 10 hours ago does not.
        if (pref.getAgreePrivacy() && pref.getCanShowDiskFragmentNoti()
                && System.currentTimeMillis() - pref.getAppFirstLaunchTime() >= TimeUnit.MINUTES.toMillis(20L)) {
            long sinceLastClean = System.currentTimeMillis() - pref.getLastJaltaRiaTime();
            TimeUnit unit = TimeUnit.HOURS;
            if (sinceLastClean >= unit.toMillis(48L)
                    && System.currentTimeMillis() - pref.getLastNotifyJaltaRiaTime() >= unit.toMillis(18L)) {
                Context context = jaltaRiaNotifier.context;
                Intent cleanIntent = new Intent(context, JaltaRiaActivity.class).putExtra("from", "notification")
                        .putExtra("not_back_insert_ad", true);
                Intent splashIntent = new Intent(context, SplashActivity.class).putExtra("key_delay_finish", true);
                // getActivities puts SplashActivity on top of JaltaRiaActivity, so a tap shows the
                // splash first and going back reaches the clean screen.
                PendingIntent pendingIntent = PendingIntent.getActivities(context, 22,
                        new Intent[]{cleanIntent, splashIntent}, LifecycleUtils.pendingIntentFlags(268435456));
                String content = context.getString(R.string.disk_fragmentation_notification);
                NotificationBuilder builder = new NotificationBuilder(context, "func_recommend");
                Notification baseNotification = builder.notification;
                baseNotification.icon = R.drawable.ic_noti_small;
                builder.setTicker(context.getString(R.string.app_name));
                builder.setFlag(16, true);
                builder.setContentTitle(context.getString(R.string.disk_fragmentation));
                builder.setContentText(content);
                BigTextNotificationStyle style = new BigTextNotificationStyle();
                style.bigText(content);
                builder.setStyle(style);
                builder.contentIntent = pendingIntent;
                baseNotification.when = System.currentTimeMillis();
                Notification notification = builder.build();
                jaltaRiaNotifier.postNotification(notification);
                // This timestamp also gates the boost check below, so a disk notification posted
                // now blocks the boost notification for at least 10 minutes, including later in
                // this same call.
                pref.setLastNotifyJaltaRiaTime(System.currentTimeMillis());
                Utils.logAnalyticsBundle(null, "disk_clean_noti_show");
                jaltaRiaNotiShow = true;
            }
        }
        if (!jaltaRiaNotiShow) {
            screenMonitor.checkAndNotify();
        }

        // Memory-boost gates: privacy accepted, the feature enabled, at least 10 minutes since the
        // last disk-clean notification, 1 hour since first launch, 2 hours since the last boost
        // and 4 hours since the last boost notification.
        if (pref.getAgreePrivacy() && pref.getBoostNotificationEnabled()
                && System.currentTimeMillis() - pref.getLastNotifyJaltaRiaTime() >= TimeUnit.MINUTES.toMillis(10L)) {
            long sinceFirstLaunch = System.currentTimeMillis() - pref.getAppFirstLaunchTime();
            TimeUnit unit = TimeUnit.HOURS;
            if (sinceFirstLaunch >= unit.toMillis(1L)
                    && System.currentTimeMillis() - pref.getLastBoostTime() >= unit.toMillis(2L)
                    && System.currentTimeMillis() - pref.getLastBoostNotificationTime() >= unit.toMillis(4L)) {
                Context context = boostNotifier.context;
                ActivityManager.MemoryInfo info = CommonUtils.getMemoryInfo(context);
                long totalMem = info.totalMem;
                // 内存占用百分比
                int usedPercent = (int) ((float) (totalMem - info.availMem) / totalMem * 100.0F);
                if (usedPercent >= 70) {
                    // The 4-hour cooldown is stamped only when usage is high enough, so a low
                    // reading lets the next start command check again.
                    pref.setLastBoostNotificationTime(System.currentTimeMillis());
                    PendingIntent pendingIntent = PendingIntent.getActivities(context, 21,
                            new Intent[]{new Intent(context, BoostActivity.class).putExtra("not_back_insert_ad", true),
                            new Intent(context, SplashActivity.class).putExtra("key_delay_finish", true)},
                            LifecycleUtils.pendingIntentFlags(134217728));
                    String template = context.getString(R.string.boost_notification_content);
                    String content = String.format(template, Arrays.copyOf(new Object[]{usedPercent + "%"}, 1));
                    NotificationBuilder builder = new NotificationBuilder(context, "func_recommend");
                    Notification baseNotification = builder.notification;
                    baseNotification.icon = R.drawable.ic_noti_small;
                    builder.setTicker(context.getString(R.string.app_name));
                    builder.setFlag(16, true);
                    builder.setContentTitle(context.getString(R.string.mem_opt));
                    builder.setContentText(content);
                    BigTextNotificationStyle style = new BigTextNotificationStyle();
                    style.bigText(content);
                    builder.setStyle(style);
                    builder.contentIntent = pendingIntent;
                    baseNotification.when = System.currentTimeMillis();
                    Notification notification = builder.build();
                    boostNotifier.postNotification(notification);
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed; the intent may
        // then be null, which is harmless because it is never read here.
        return START_STICKY;
    }
}
