package app.notify;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Posts notifications for one context; the side-channel dispatcher is shared by all.
 */
public final class NotificationSender {
    public static final Object LOCK = new Object();
    public static SideChannelDispatcher sideChannel;
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationSender(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
