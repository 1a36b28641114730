/*
 * Static helpers for the device info screen: mapping battery status codes to strings, pulling the
 * hardware name from /proc/cpuinfo with Build.HARDWARE as fallback, normalising raw temperature
 * readings, and entry points that run the loader or fill in the device name.
 */
package app.deviceinfo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;

public abstract class DeviceUtils {
    /**
     * At most one fractional digit is kept: 36.5 prints as "36.5" and 40.0 as "40".
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("##.#");

    public static String getBatteryStatus(int i, Context context) {
        // Codes 1 to 5 follow the BatteryManager BATTERY_STATUS values (unknown, charging,
        // discharging, not charging, full); any other code gives the not-available string.
        return i == 2 ? context.getString(R.string.charging) : i == 3 ? context.getString(R.string.discharging) : i == 5 ? context.getString(R.string.battery_full) : i == 1 ? context.getString(R.string.unknown) : i == 4 ? context.getString(R.string.not_charging) : context.getString(R.string.not_available);
    }

    public static String getHardware() {
        File file = new File("/proc/cpuinfo");
        String str = "";
        if (file.exists()) {
            StringBuilder sb = new StringBuilder();
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine + "ndeviceinfo");
                }
            } catch (IOException unused) {
            }
            // Lines are joined with a marker so the value after "hardware:" can be cut out
            String[] split = sb.toString().split(":");
            int i = 0;
            while (true) {
                if (i >= split.length) {
                    break;
                }
                if (split[i].toLowerCase().contains("hardware")) {
                    int i2 = i + 1;
                    // The segment after the one naming hardware begins with the space after the
                    // colon, so the cut starts at 1 and stops at the line marker: "Hardware\t:
                    // ABC123" yields "ABC123".
                    str = split[i2].substring(1, split[i2].indexOf("ndeviceinfo"));
                    break;
                }
                i++;
            }
        }
        // A missing file, no hardware line, or an empty value all fall back to Build.HARDWARE.
        return TextUtils.isEmpty(str) ? Build.HARDWARE : str;
    }

    public static String formatTemperature(String str) {
        double d;
        if (TextUtils.isEmpty(str)) {
            Context context = CleanerApp.instance;
            i8.f_2.f(context);
            return context.getString(R.string.unknown);
        }
        try {
            int parseInt = Integer.parseInt(str.trim());
            // Readings are scaled by size: 10000 and above divide by 1000, 1000 to 9999 by 100,
            // 101 to 999 by 10, and 100 or less stay as is, so 36500, 3650 and 365 all become
            // 36.5.
            if (parseInt >= 10000) {
                d = (double) parseInt;
                d /= 1000.0d;
            } else if (parseInt < 1000) {
                d = (double) parseInt;
                if (parseInt > 100) {
                    d /= 10.0d;
                }
            } else {
                d = (double) parseInt;
                d /= 100.0d;
            }
            double abs = Math.abs(d);
            // Results at or below 10 or at or above 80 return null, so callers must handle null;
            // unparsable input returns the unknown string instead.
            if (abs <= 10.0d || abs >= 80.0d) {
                return null;
            }
            return decimalFormat.format(abs) + " ℃";
        } catch (NumberFormatException unused) {
            Context context2 = CleanerApp.instance;
            i8.f_2.f(context2);
            return context2.getString(R.string.unknown);
        }
    }

    /** Runs the device info screen's loader (DeviceInfoLoader) on the calling thread. */
    public static Object loadDeviceInfo(com.velvonor.cleaner.biz.device_info.DeviceInfoActivity activity) {
        // The loader's result is returned as is; since each UI change inside it is posted with
        // runOnUiThread, a worker thread may call this.
        return new DeviceInfoLoader(activity, null).m(kotlin.Unit.INSTANCE);
    }

    /** Looks up the device name off the main thread and shows it in textView. */
    public static void loadDeviceName(android.app.Activity activity, android.widget.TextView textView) {
        String name = app.state.StateHolder.summaryProvider.summary();
        // Skips the update for a finishing or destroyed activity; the check happens when posting,
        // not when the lambda runs.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(() -> textView.setText(name));
        }
    }
}
