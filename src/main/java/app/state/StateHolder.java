package app.state;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.storage.CleanerPref;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Holds the device-name provider the home header and the device info screen read.
 */
public final class StateHolder {
    public static final DeviceNameProvider summaryProvider = new DeviceNameProvider();

    private StateHolder() {
    }

    /**
     * Gives the device's own name (the one set in the system settings), else Build.MODEL, and
     * caches it in CleanerPref as {"name": url-encoded name}, the form its readers decode.
     */
    public static final class DeviceNameProvider {
        public final String summary() {
            String name = null;
            CleanerApp app = CleanerApp.instance;
            if (app != null && Build.VERSION.SDK_INT >= 25) {
                name = Settings.Global.getString(app.getContentResolver(), Settings.Global.DEVICE_NAME);
            }
            if (TextUtils.isEmpty(name)) {
                name = Build.MODEL;
            }
            try {
                JSONObject json = new JSONObject();
                json.put("name", URLEncoder.encode(name, "utf-8"));
                CleanerPref.INSTANCE.setCachedDeviceNameJson(json.toString());
            } catch (JSONException | UnsupportedEncodingException ignored) {
                // the name is still shown; only the cache is skipped
            }
            return name;
        }
    }
}
