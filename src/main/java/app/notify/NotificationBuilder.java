package app.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Builds a notification on a channel. The small icon, time and flags are written straight into
 * notification (or through setFlag); build() carries them into the result along with the texts,
 * style and contentIntent.
 */
public final class NotificationBuilder {
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    private final NotificationCompat.Builder builder;

    public NotificationBuilder(Context context, String channelId) {
        this.builder = new NotificationCompat.Builder(context, channelId);
        notification.when = System.currentTimeMillis();
    }

    public void setTicker(CharSequence text) {
        builder.setTicker(text);
    }

    public void setSubText(CharSequence text) {
        builder.setSubText(text);
    }

    public void setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
    }

    public void setContentText(CharSequence text) {
        builder.setContentText(text);
    }

    public void setStyle(NotificationCompat.Style style) {
        builder.setStyle(style);
    }

    /** Sets or clears the given Notification flag bits. */
    public void setFlag(int mask, boolean on) {
        if (on) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public Notification build() {
        builder.setSmallIcon(notification.icon);
        builder.setWhen(notification.when);
        builder.setContentIntent(contentIntent);
        Notification result = builder.build();
        result.flags |= notification.flags;
        return result;
    }
}
