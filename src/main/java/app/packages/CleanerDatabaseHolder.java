package app.packages;

import android.app.Activity;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.gms.internal.ads.gm0;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.battery.ChargingOverlayActivity;
import com.velvonor.cleaner.biz.notification_hide.NLService;
import com.velvonor.cleaner.notification.NotificationService;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.cleaner.storage.database.CleanerDataBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ui.AlertDialogHolder;

/**
 * App-wide entry points: the Room database, installed-package snapshots, the persistent
 * notification refresh, the time and date texts of the widgets, and two shared dialogs. An
 * instance only marks the companion of the class it was made for (kind).
 */
public final class CleanerDatabaseHolder {
    public final int kind;

    public CleanerDatabaseHolder(int kind, int unused) {
        this.kind = kind;
    }

    /** Opens the screen of this companion (kind 5 the charging overlay) from any context. */
    public final void start(Context context) {
        if (kind == 5) {
            Intent intent = new Intent(context, ChargingOverlayActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    // ---- database ----

    /** The app's Room database ("cleaner_database"). */
    public static CleanerDataBase getDatabase() {
        return CleanerDataBase.instance;
    }

    public static CleanerDataBase getInstance() {
        return getDatabase();
    }

    public static CleanerDataBase database() {
        return getDatabase();
    }

    // ---- installed packages ----

    /** A snapshot of the installed package, or null when it is not installed. */
    public static AppInfo loadAppInfo(String packageName) {
        PackageManager packageManager = CleanerApp.get().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return createAppInfo(packageManager, packageInfo, false);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** A snapshot of the package; the storage size is filled in later. */
    public static AppInfo createAppInfo(PackageManager packageManager, PackageInfo packageInfo, boolean isRunning) {
        ApplicationInfo app = packageInfo.applicationInfo;
        String label = app == null ? packageInfo.packageName : String.valueOf(app.loadLabel(packageManager));
        int flags = app == null ? 0 : app.flags;
        return new AppInfo(
                packageInfo.packageName,
                label,
                (flags & ApplicationInfo.FLAG_SYSTEM) != 0,
                packageInfo.lastUpdateTime,
                packageInfo.versionName,
                app == null ? null : app.sourceDir,
                app == null ? null : String.valueOf(app.targetSdkVersion),
                packageInfo.versionCode,
                app == null ? 0 : app.icon,
                app != null && app.enabled,
                (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0,
                isRunning,
                0L);
    }

    /** True when the package is force-stopped (or not installed). */
    public static boolean isAppStopped(String packageName) {
        try {
            ApplicationInfo app = CleanerApp.get().getPackageManager().getApplicationInfo(packageName, 0);
            return (app.flags & ApplicationInfo.FLAG_STOPPED) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /** A usage record of the last day, of any package; null without usage access, as callers test. */
    public static UsageStats findUsageStatsInfo(Context context) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        List<UsageStats> stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 86_400_000L, now);
        return stats == null || stats.isEmpty() ? null : stats.get(0);
    }

    // ---- the notification listener state ----

    public static void updateState(int state) {
        NLService.state = state;
    }

    // ---- the persistent notification ----

    /** Rebuilds the persistent tools notification, so it shows the latest figures. */
    public static void init(Context context, Object unused) {
        refresh(context, unused);
    }

    /** Rebuilds the persistent tools notification, so it follows the theme and language. */
    public static void refresh(Context context, Object unused) {
        if (!CleanerPref.INSTANCE.getCanShowNotification()) {
            return;
        }
        try {
            context.startService(new Intent(context, NotificationService.class));
        } catch (Exception ignored) {
            // a start from the background may be refused; the next change tries again
        }
    }

    // ---- widget texts ----

    public static String getTimeInfo() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    public static String getDateInfo() {
        return new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(new Date());
    }

    public static CharSequence getTimeText() {
        return getTimeInfo();
    }

    public static CharSequence getDateText() {
        return getDateInfo();
    }

    // ---- drawing ----

    /** Continues the path with an arc of the circle around (centerX, centerY). */
    public static void addArc(Path path, float centerX, float centerY, float radius, float startAngle, float sweepAngle) {
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        path.arcTo(oval, startAngle, sweepAngle, false);
    }

    // ---- dialogs ----

    /** Asks whether to leave the running task; exit runs onExit. */
    public static AlertDialogHolder showConfirmDialog(Activity activity, int titleRes, Runnable onExit) {
        gm0 builder = new gm0(activity);
        builder.x(titleRes);
        builder.t(R.string.corenames_confirm_exit);
        builder.w(R.string.stay, null);
        builder.v(R.string.exit, (dialog, which) -> onExit.run());
        return builder.A();
    }

    public static void showExitDialog(Activity activity, int titleRes, Runnable onExit) {
        showConfirmDialog(activity, titleRes, onExit);
    }
}
