package i0;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.Set;

/**
 * Notification access.
 */
public final class x_2 {
    private x_2() {
    }

    /** The packages whose notification listeners the user has enabled. */
    public static Set<String> b(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context);
    }
}
