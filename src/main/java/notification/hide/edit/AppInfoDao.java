package notification.hide.edit;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.info.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks installed apps up by package name.
 */
public final class AppInfoDao {
    public final Context context;

    public AppInfoDao(Context context) {
        this.context = context;
    }

    /** The installed apps among packageNames, with their labels; uninstalled ones are left out. */
    public final List<AppInfo> queryByPackages(List<String> packageNames) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList<AppInfo> result = new ArrayList<>();
        for (String packageName : packageNames) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                String label = info.loadLabel(packageManager).toString();
                // Mask 7: no pid, uid or apk size.
                result.add(new AppInfo(0, 0, 0L, label, packageName, info, null, 7));
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return result;
    }
}
