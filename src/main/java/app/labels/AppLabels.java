package app.labels;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.storage.dao.NotificationStatisticsQueryResult1;

import com.velvonor.cleaner.CleanerApp;

import java.util.LinkedHashMap;

/**
 * App labels of the notification history: the label cache (package name to label) shared by its
 * screens, and how a row's label is picked.
 */
public final class AppLabels {
    public static final LinkedHashMap<String, String> labelCache = new LinkedHashMap<>();
    /** The same cache as labelCache. */
    public static final LinkedHashMap<String, String> cache = labelCache;

    private AppLabels() {
    }

    /**
     * The installed app's label when given, else the stored name, else the cached label, else the
     * package name.
     */
    public static String resolveLabel(String packageName, String installedLabel, String storedName) {
        if (installedLabel != null && !installedLabel.isEmpty()) {
            return installedLabel;
        }
        if (storedName != null && !storedName.isEmpty()) {
            return storedName;
        }
        String cached = labelCache.get(packageName);
        return cached != null && !cached.isEmpty() ? cached : packageName;
    }

    /** The label of an app of a statistics row: installed (info) or as stored with the row. */
    public static String getAppLabel(String packageName, ApplicationInfo info, NotificationStatisticsQueryResult1 row) {
        String installedLabel = null;
        CleanerApp app = CleanerApp.instance;
        if (info != null && app != null) {
            PackageManager packageManager = app.getPackageManager();
            installedLabel = info.loadLabel(packageManager).toString();
            labelCache.put(packageName, installedLabel);
        }
        return resolveLabel(packageName, installedLabel, row != null ? row.appName : null);
    }

    /** The title of one app's statistics: its label, or its package name when it has none. */
    public static String buildTitle(String packageName, String appName, Object unused) {
        return resolveLabel(packageName, appName, null);
    }
}
