/*
 * Collects notification settings through a compat builder. Callers set the fields s, g and q
 * directly, and these are copied into the builder only when a runs, so they must be set before
 * calling a. The time held in s starts as the moment of construction.
 */
package i0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Builds a notification on a channel: s holds the small icon and the time, g the tap intent, q
 * the timeout in ms (0 for none); a builds it.
 */
public final class p_2 {
    public final Notification s = new Notification();
    public PendingIntent g;
    public long q;
    private final NotificationCompat.Builder builder;

    public p_2(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
        s.when = System.currentTimeMillis();
    }

    public void i(String ticker) {
        builder.setTicker(ticker);
    }

    /**
     * Maps one platform flag to its builder setter and ignores any other flag value.
     */
    public void f(int flag, boolean on) {
        if (flag == Notification.FLAG_AUTO_CANCEL) {
            builder.setAutoCancel(on);
        } else if (flag == Notification.FLAG_ONGOING_EVENT) {
            builder.setOngoing(on);
        } else if (flag == Notification.FLAG_ONLY_ALERT_ONCE) {
            builder.setOnlyAlertOnce(on);
        }
    }

    public void e(CharSequence title) {
        builder.setContentTitle(title);
    }

    public void d(CharSequence text) {
        builder.setContentText(text);
    }

    public void h(o_2 style) {
        builder.setStyle(style.style);
    }

    public Notification a() {
        builder.setSmallIcon(s.icon);
        builder.setWhen(s.when);
        builder.setShowWhen(true);
        builder.setContentIntent(g);
        // If q is zero or negative, the builder gets no timeout.
        if (q > 0) {
            builder.setTimeoutAfter(q);
        }
        return builder.build();
    }
}
