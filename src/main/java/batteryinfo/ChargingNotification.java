/*
 * Notification helper for charging, whose id 12766 matches the id BatteryReceiver cancels when
 * charging stops.
 */
package batteryinfo;

import com.velvonor.cleaner.CleanerApp;

import app.cleaner.ui.NotificationHelper;

public final class ChargingNotification extends NotificationHelper {
    public static final int FLAG_DEFAULT = 0;

    public ChargingNotification(CleanerApp app) {
        super(app);
    }

    @Override
    public final int getId() {
        return 12766;
    }
}
