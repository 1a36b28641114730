/*
 * Receives battery broadcasts and copies level, status, voltage and temperature into static fields
 * that other code can read. When charging starts or stops, it reacts once. When charging stops, it
 * finishes the registered overlay activities. When charging starts and the preference allows, it
 * shows a delayed notification or starts the overlay. Every intent is also pushed to each
 * registered listener.
 */
package batteryinfo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import com.applovin.exoplayer2.b.a0;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.biz.battery.ChargingOverlayActivity;
import com.velvonor.cleaner.storage.CleanerPref;

import core.AppContext;
import config.DebugConfig;
import core.AppManagerTag;
import app.notify.NotificationSender;
import app.packages.ServiceFactory;
import app.random.RandomSource;

import java.util.ArrayList;

public final class BatteryReceiver extends BroadcastReceiver {

    public static final BatteryReceiver instance = new BatteryReceiver();

    public static int batteryLevel;
    /**
     * Starts at -1, so the first intent that reports charging counts as a change into charging and
     * can show the notice.
     */
    public static int batteryStatus = -1;
    public static int batteryVoltage;
    public static float batteryTemperature;
    public static float batteryTemperatureRaw;

    public final ArrayList activities = new ArrayList();
    public final ArrayList listeners = new ArrayList();
    public final AppManagerTag scope = new AppManagerTag(ServiceFactory.chargingNotification);

    @Override
    public final void onReceive(Context context, Intent intent) {
        handleBatteryIntent(intent);
    }

    public final void handleBatteryIntent(Intent intent) {
        if (intent == null) return;

        batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

        int oldBatteryStatus = batteryStatus;
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        batteryStatus = status;

        // Handle charging state change
        boolean oldCharging = oldBatteryStatus == BatteryManager.BATTERY_STATUS_CHARGING;
        boolean nowCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
        if (oldCharging != nowCharging) {
            for (ChargingListener callback : (ArrayList<ChargingListener>) activities) {
                Activity activity = (ChargingOverlayActivity) callback;
                // Only a stop in charging finishes overlays. A start leaves them open.
                if (!AppContext.isActivityGone(activity) && !nowCharging) {
                    activity.finish();
                }
            }
            boolean shouldShow =
                    nowCharging && CleanerPref.INSTANCE.canShowBatteryCharging();
            if (shouldShow) {
                // The notification path waits a random 500 to 1500 ms on the main looper;
                // otherwise the overlay activity is started. When charging stops, the notification
                // with id 12766, the same id ChargingNotification returns, is cancelled.
                if (DebugConfig.enabled
                        || CleanerApp.instance.isInForeground
                        || CleanerApp.instance.isInForeground) {
                    ChargingNotification notifier = (ChargingNotification) scope.getValue();
                    new Handler(Looper.getMainLooper()).postDelayed(new a0(false, notifier), RandomSource.serialRandom.nextLongRange(500L, 1500L));
                } else {
                    ChargingOverlayActivity.DEFAULT_SPEC.start(CleanerApp.instance);
                }
            } else if (!nowCharging) {
                ((NotificationSender) ((ChargingNotification) scope.getValue()).manager.getValue()).notificationManager.cancel(null, 12766);
            }
        }

        // Handle battery voltage
        batteryVoltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

        // Handle battery temperature (reported in tenths of a degree)
        int rawTemp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        batteryTemperatureRaw = rawTemp / 10.0f;
        // Example: an extra of 315 gives a raw reading of 31.5 and a stored temperature of 33.5.
        batteryTemperature = batteryTemperatureRaw + 2;

        // Listeners get every intent, not just charging changes.
        for (BatteryChangeListener listener : (ArrayList<BatteryChangeListener>) listeners) {
            ((ChargingOverlayActivity) listener).updateBatteryInfo(intent);
        }
    }
}
