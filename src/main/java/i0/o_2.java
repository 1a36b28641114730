package i0;

import androidx.core.app.NotificationCompat;

/**
 * Expanded-text style of a notification; a sets the long text.
 */
public final class o_2 {
    public final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();

    public o_2() {
    }

    public void a(String text) {
        style.bigText(text);
    }
}
