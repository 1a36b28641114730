package app.cleaner.misc2;

import android.content.Context;
import android.os.BatteryManager;

import com.velvonor.cleaner.CleanerApp;

/**
 * The latest battery readings, written from the battery broadcast (BroadcastDispatcher). Level is
 * in percent, voltage in mV, temperature in degrees Celsius; status, plugged and health hold the
 * BatteryManager constants.
 */
public final class BatteryState {
    public static int level;
    public static int status = -1;
    public static int voltage;
    public static float temperature;
    public static int plugged = -1;
    public static String technology = "unknown";
    public static int health = -1;

    private BatteryState() {
    }

    /** The current flowing now in mA, from BatteryManager; 0 when it can't be read. */
    public static int getCurrent() {
        Context context = CleanerApp.instance;
        if (context == null) {
            return 0;
        }
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (manager == null) {
            return 0;
        }
        int microAmps = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        if (microAmps == Integer.MIN_VALUE) {
            return 0;
        }
        return microAmps / 1000;
    }

    /** The value the current chart plots: the current in mA. */
    public static int currentValue() {
        return getCurrent();
    }
}
