/*
 * Leads the user to UninstallCleanActivity for one app, passing its package name, title and size
 * as the extras that activity reads. When DebugConfig.useNotification is set, it posts a
 * notification whose tap opens the activity. Otherwise it starts the activity at once. The
 * AppNotifier is kept in the shared NotifierHolder.
 */
package com.velvonor.cleaner.biz.uninstallclean;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.cleaner.ui.NotificationHelper;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

import config.DebugConfig;

import i0.o_2;
import i0.p_2;

public final class UninstallJunkNotifier implements Runnable {

    public final String pkgName;
    public final String appTitle;
    public final long size;

    public final NotifierHolder holder;

    public UninstallJunkNotifier(String pkgName, String appTitle, long size) {
        NotifierHolder holder = NotifierHolder.INSTANCE;
        this.holder = holder;
        this.pkgName = pkgName;
        this.appTitle = appTitle;
        this.size = size;
    }

    @Override
    public final void run() {
        NotifierHolder holder = this.holder;
        boolean isNotificationEnabled = DebugConfig.useNotification;
        String pkg = this.pkgName;
        String title = this.appTitle;
        long size = this.size;
        if (isNotificationEnabled) {
            // The notifier is created on the first run and reused by every later run.
            if (holder.notifier == null) {
                CleanerApp app = CleanerApp.instance;
                holder.notifier = new AppNotifier(app);
            }
            NotificationHelper helper = holder.notifier;
            CleanerApp app = CleanerApp.instance;
            Intent intent = new Intent(app, UninstallCleanActivity.class);
            // The keys must match those UninstallCleanActivity.onCreate reads; a missing title or
            // package makes it finish at once.
            intent.putExtra("pkgName", pkg);
            intent.putExtra("title", title);
            intent.putExtra("size", size);
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
            // context, not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (DebugConfig.useImmutableFlag) flags |= PendingIntent.FLAG_IMMUTABLE;
            Context context = helper.context;
            // With request code 6 and FLAG_UPDATE_CURRENT, a later run replaces the extras of the
            // existing PendingIntent, so a tap opens the most recently reported app.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 6, intent, flags);

            String content = context.getString(R.string.found_uninstall_junk);
            String ch = "func_recommend";
            p_2 builder = new p_2(context, ch);
            Notification n = builder.s;
            n.icon = R.drawable.ic_noti_small;
            builder.i(context.getString(R.string.app_name));
            builder.f(16, true);
            builder.e(context.getString(R.string.app_residual_files));
            builder.d(content);
            o_2 style = new o_2();
            style.a(content);
            builder.h(style);
            builder.g = pendingIntent;
            n.when = System.currentTimeMillis();

            Notification notification = builder.a();
            helper.postNotification(notification);
        } else {
            Context context = CleanerApp.instance;
            Intent intent = new Intent(context, UninstallCleanActivity.class);
            intent.putExtra("pkgName", pkg);
            intent.putExtra("title", title);
            intent.putExtra("size", size);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
