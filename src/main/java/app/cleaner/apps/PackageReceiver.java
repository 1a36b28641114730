/*
 * Each broadcast becomes background tasks on the shared app list manager and icon cache, so
 * onReceive itself only reads the intent and, for a removal, edits the in-memory list under its
 * lock. A fresh install may also open or notify the new-app report.
 */
package app.cleaner.apps;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.cleaner.misc2.ThreadUtils;
import app.cleaner.ui.NotificationHelper;
import app.emoji.LifecycleUtils;
import app.notify.NotificationBuilder;
import app.packages.AppEventTask;
import app.packages.AppInfo;
import app.packages.AppListManager;
import app.packages.AppUpdateTask;
import app.packages.CleanerDatabaseHolder;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.splash.SplashActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.lib.appinfo.NewInstalledAppAnalyzeActivity;

import config.DebugConfig;

/**
 * Hears packages being added and removed (data scheme "package", registered by CoreService). A new
 * app is recorded, added to the app list and, while the setting allows, offered its report; a
 * removed one has its leftovers weighed and leaves the list. An update (EXTRA_REPLACING) is no new
 * app: it only replaces the app's entry in the list.
 */
public final class PackageReceiver extends BroadcastReceiver {
    public final NotificationHelper notifier;

    public PackageReceiver(Context context) {
        // The anonymous subclass holds the context that showReport later reads back as
        // notifier.context.
        this.notifier = new NotificationHelper(context) {
        };
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The scheme-specific part of package:com.example.app is com.example.app; a broadcast with
        // no data yields null and is dropped.
        String pkg = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        // An update arrives as a removal and an add, both with EXTRA_REPLACING true; only the add
        // is acted on.
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        AppListManager manager = com.bumptech.glide.d_2.q();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            // Kind 1 marks a replacing add, kind 0 a fresh one.
            ThreadUtils.runInBackground(new AppUpdateTask(manager, pkg, replacing ? 1 : 0));
            if (!replacing) {
                ThreadUtils.runInBackground(new PackageCleanTask(pkg, com.bumptech.glide.d_2.p(), 0));
                if (CleanerPref.INSTANCE.getCanShowNewAppAnaNoti()) {
                    showReport(pkg);
                }
            }
        } else if (!replacing) {
            // Every action other than ACTION_PACKAGE_ADDED is handled as a removal here; kind 1 of
            // the clean task marks it.
            ThreadUtils.runInBackground(new PackageCleanTask(pkg, com.bumptech.glide.d_2.p(), 1));
            // Finding and removing under the list's lock keeps another thread from changing the
            // list between the two steps; the main-thread event is posted only when something was
            // actually removed.
            synchronized (manager.apps) {
                AppInfo app = manager.findApp(pkg);
                if (manager.apps.remove(app)) {
                    ThreadUtils.runOnMain(new AppEventTask(manager, app, 0));
                }
            }
        }
    }

    /** As the lock-screen boost prompt: the screen itself from the background, else a notice. */
    private void showReport(String pkg) {
        Context context = notifier.context;
        Intent report = new Intent(context, NewInstalledAppAnalyzeActivity.class).putExtra("args_pkg_name", pkg);
        // The screen opens directly only outside debug builds and while the app is not in the
        // foreground; NEW_TASK lets an activity start from a context that may not be an activity.
        if (!DebugConfig.debug && !CleanerApp.instance.isInForeground) {
            report.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(report);
            return;
        }
        AppInfo app = CleanerDatabaseHolder.loadAppInfo(pkg);
        NotificationBuilder builder = new NotificationBuilder(context, "func_recommend");
        builder.notification.icon = R.drawable.ic_noti_small;
        builder.setSubText(context.getString(R.string.app_name));
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        // Without a stored record the title falls back to the package name.
        builder.setContentTitle(app == null ? pkg : app.label);
        builder.setContentText(context.getString(R.string.appi_new_app_installed));
        // In getActivities the last intent is the one shown on top, so a tap opens SplashActivity
        // with the report beneath it. FLAG_UPDATE_CURRENT with a fixed request code means a second
        // install's notice rewrites the extras of the first one's pending intent, so either tap
        // opens the newer package.
        builder.contentIntent = PendingIntent.getActivities(context, 23, new Intent[]{report,
                new Intent(context, SplashActivity.class).putExtra("key_delay_finish", true)},
                LifecycleUtils.pendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT));
        notifier.postNotification(builder.build());
    }
}
