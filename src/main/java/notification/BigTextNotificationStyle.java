package notification;

import androidx.core.app.NotificationCompat;

/**
 * The expanded style of a notification that shows a long text.
 */
public final class BigTextNotificationStyle extends NotificationCompat.BigTextStyle {
    public BigTextNotificationStyle() {
        super();
    }
}
