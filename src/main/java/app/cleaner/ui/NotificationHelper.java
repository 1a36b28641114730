/*
 * Posts notifications under a per-instance id taken from a counter shared by all instances, which
 * starts at a random value from nextIntRange(5678, 12765). postNotification first registers the
 * func_suggest_notification channel when DebugConfig.supportsChannels is set and the device runs
 * API 26 or later. It then either queues the notification on a shared side-channel dispatcher or
 * posts it directly, depending on a flag in its extras. The NotificationSender comes from the
 * manager field, built around ActionDispatcher(this, 3).
 */
package app.cleaner.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;

import app.cleaner.misc.ActionDispatcher;

import com.google.android.gms.internal.ads.rs;
import com.velvonor.cleaner.R;

import app.notify.NotificationSender;
import app.notify.SideChannelDispatcher;
import app.notify.SideChannelTask;

import java.util.concurrent.atomic.AtomicInteger;

import app.ui.ApiCompat;

import app.random.RandomSource;

import core.AppManagerTag;

import config.DebugConfig;

public abstract class NotificationHelper {
    public final Context context;
    public final AppManagerTag manager;
    public final int id;
    public static final AtomicInteger idGenerator = new AtomicInteger(RandomSource.serialRandom.nextIntRange(5678, 12765));

    public NotificationHelper(Context context) {
        this.context = context;
        this.manager = new AppManagerTag(new ActionDispatcher(this, 3));
        // incrementAndGet makes each id one above the previous instance's, so the first instance
        // gets the seed plus one.
        this.id = idGenerator.incrementAndGet();
    }

    public int getId() {
        return id;
    }

    public final void postNotification(Notification notification) {
        if (DebugConfig.supportsChannels) {
            ApiCompat.ensureAvailable();
            NotificationChannel channel = rs.e(context.getString(R.string.func_suggest_notification));
            NotificationSender sender = (NotificationSender) manager.getValue();
            if (Build.VERSION.SDK_INT >= 26) {
                sender.notificationManager.createNotificationChannel(channel);
            }
        }

        // Any exception while posting is caught and dropped, so callers get no sign of failure.
        try {
            NotificationSender sender = (NotificationSender) manager.getValue();
            // getId can be overridden, so a subclass decides the id actually posted.
            int notificationId = getId();
            BaseBundle extras = notification.extras;
            boolean useSideChannel = extras != null && extras.getBoolean("android.support.useSideChannel");
            NotificationManager notificationManager = sender.notificationManager;
            if (useSideChannel) {
                SideChannelTask task = new SideChannelTask(sender.context.getPackageName(), notificationId, notification);
                synchronized (NotificationSender.LOCK) {
                    // Created lazily under NotificationSender.LOCK so concurrent posts share one
                    // dispatcher.
                    if (NotificationSender.sideChannel == null) {
                        NotificationSender.sideChannel = new SideChannelDispatcher(sender.context.getApplicationContext());
                    }
                    NotificationSender.sideChannel.handler.obtainMessage(0, task).sendToTarget();
                }
                // After queueing, any notification with this id is removed from the notification
                // manager.
                notificationManager.cancel(null, notificationId);
            } else {
                notificationManager.notify(null, notificationId, notification);
            }
        } catch (Exception ignored) {
        }
    }
}
