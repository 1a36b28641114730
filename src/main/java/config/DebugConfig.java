package config;

import android.os.Build;

/**
 * Platform-level switches, each fixed from the running SDK level when the class loads.
 */
public final class DebugConfig {
    private static final int SDK = Build.VERSION.SDK_INT;

    /** Background activity starts are blocked (Q and later): notify instead of opening screens. */
    public static final boolean enabled = SDK >= 29;
    public static final boolean debug = SDK >= 29;
    /** PackageManager.GET_SIGNING_CERTIFICATES exists (P and later). */
    public static final boolean isDebug = SDK >= 28;
    public static final boolean useNotification = SDK >= 29;
    public static final boolean isAtLeastQ = SDK >= 29;
    public static final boolean isAtLeastR = SDK >= 30;
    /** BatteryManager.computeChargeTimeRemaining (P and later). */
    public static final boolean canComputeChargeTime = SDK >= 28;
    /** BATTERY_PLUGGED_DOCK is reported (API 33 and later). */
    public static final boolean canReportDockPlug = SDK >= 33;
    /** AppWidgetManager.requestPinAppWidget (O and later). */
    public static final boolean isUpdateToCountry = SDK >= 26;
    /** NotificationListenerService.requestRebind (N and later). */
    public static final boolean rebindEnabled = SDK >= 24;
    /** PendingIntent.FLAG_IMMUTABLE (M and later). */
    public static final boolean useImmutableFlag = SDK >= 23;
    /** List.replaceAll (N and later). */
    public static final boolean useReplaceAll = SDK >= 24;
    /** ActivityLifecycleCallbacks.onActivityPreCreated (Q and later). */
    public static final boolean usePreCreated = SDK >= 29;
    /** Notification channels (O and later). */
    public static final boolean supportsChannels = SDK >= 26;
    /** PackageInfo.getLongVersionCode (P and later). */
    public static final boolean longVersionCodeSupported = SDK >= 28;

    private DebugConfig() {
    }
}
