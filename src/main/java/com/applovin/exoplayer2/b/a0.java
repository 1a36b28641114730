/*
 * Each run builds one notification and hands it off. It makes an intent to the battery saver with
 * the not_back_insert_ad extra, wraps it in a PendingIntent, attaches that to a notification on
 * the func_recommend channel, and passes it to the notifier to post.
 */
package com.applovin.exoplayer2.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import batteryinfo.ChargingNotification;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.battery.BatterySaverActivity;

/**
 * Posts the charging notification (id 12766 through ChargingNotification); tapping it opens the
 * battery saver. full picks the "fully charged" title instead of "charging".
 */
public final class a0 implements Runnable {
    public final boolean full;
    public final ChargingNotification notifier;

    public a0(boolean full, ChargingNotification notifier) {
        this.full = full;
        this.notifier = notifier;
    }

    @Override
    public final void run() {
        Context context = notifier.context;
        Intent intent = new Intent(context, BatterySaverActivity.class);
        intent.putExtra("not_back_insert_ad", true);
        // The new-task flag lets the activity start from a notification tap outside any existing
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists only from API 23. FLAG_UPDATE_CURRENT makes a later post with
        // request code 12766 update the existing PendingIntent's extras instead of keeping the old
        // ones.
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 12766, intent, flags);
        // Auto-cancel removes the notification once it is tapped, and the when time shows the
        // moment of this run.
        Notification notification = new NotificationCompat.Builder(context, "func_recommend")
                .setSmallIcon(R.drawable.ic_noti_small)
                .setContentTitle(context.getString(full ? R.string.full_charged : R.string.charging))
                .setContentText(context.getString(R.string.charging_optimize))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .build();
        notifier.postNotification(notification);
    }
}
