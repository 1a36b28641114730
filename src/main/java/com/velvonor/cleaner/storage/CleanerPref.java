/*
 * Stores the app's settings, counters and timestamps in one SharedPreferences file, reached
 * through the single shared INSTANCE. The static initializer reads the resource-based keys and
 * opens the file from CleanerApp.instance, so that application object must already exist when this
 * class is first loaded. init() seeds defaults on first launch. Most other methods are
 * getter/setter pairs over one key, and a few combine stored values with the clock, the battery
 * temperature or a remote config value to decide whether a feature may run. Per-day counters are
 * stored as "yyyyMMdd_count" strings and count as zero once the date part is no longer today.
 * Every write uses apply(), so it is queued asynchronously rather than committed before the call
 * returns.
 */
package com.velvonor.cleaner.storage;

import app.util2.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import batteryinfo.BatteryReceiver;

import collections.EmptyResult;
import collections.EmptySetValue;
import collections.ListUtils;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

import compat.ContextColors;

import config.RemoteConfig;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.random.RandomSource;

import text.StringUtils;

public final class CleanerPref {
    /**
     * Created first in the static block, before the keys and pref are assigned. This is harmless
     * only because the constructor touches neither.
     */
    public static final CleanerPref INSTANCE;

    /**
     * Assigned at the end of the static block and read by nearly every accessor below, sometimes
     * through INSTANCE.getPref(), which returns this same object.
     */
    private static final SharedPreferences pref;

    /**
     * These keys come from string resources rather than literals, so their text lives outside this
     * class. Several are exposed through the getKey... methods near the end.
     */
    private static final String keyCanShowNotification;

    private static final String keyCanShowNewAppAna;

    private static final String keyCanShowDiskFragmentNoti;

    private static final String keyCanShowUninstallClean;

    private static final String keyTempUnit;

    private static final String keyBatteryCharging;

    private static final String keyLockBoost;

    private static final String keyNightMode;

    private static final String keyThemeColorPrimary;

    private static final String keyThemeColorAccent;

    private static final String keyBoostNotification;

    /**
     * The stored value has the form "<yyyyMMdd>_<count>", parsed back by todayAdClickCount().
     */
    private static final String KEY_TODAY_AD_CLICK_COUNT = "today_ad_click_count";

    public static final String totalCleanedSizeKey = "total_cleaned_size";


    private CleanerPref() {
    }

    public final SharedPreferences getPref() {
        return pref;
    }

    /**
     * A first launch is detected by app_first_launch_time still being 0. The launch time is
     * written first, so later calls skip this block.
     */
    public final void init() {
        if (getAppFirstLaunchTime() == 0L) {
            // first launch: persist the defaults and the language setting
            pref.edit().putLong("app_first_launch_time", System.currentTimeMillis()).apply();
            // Each getter returns its default while the key is unset (night mode "1", colours from
            // resources), so these lines persist those defaults explicitly.
            setNightMode(getNightMode());
            setColorPrimary(getColorPrimary());
            setColorAccent(getColorAccent());
            Context ctx = CleanerApp.instance;
            Context readCtx = CleanerApp.instance;
            // The file name here matches the one opened in the static block, so this reads the
            // same file as pref. The language is written back with "auto" as the fallback, which
            // makes the stored entry explicit.
            SharedPreferences readPref = readCtx.getSharedPreferences("com.velvonor.cleaner_pref", 0);
            String languageKey = readCtx.getString(R.string.pref_key_cleaner_language);
            String language = readPref.getString(languageKey, "auto");
            SharedPreferences writePref = ctx.getSharedPreferences("com.velvonor.cleaner_pref", 0);
            SharedPreferences.Editor editor = writePref.edit();
            languageKey = ctx.getString(R.string.pref_key_cleaner_language);
            editor.putString(languageKey, language).apply();
        }
        // Checked separately from the first-launch test, so it runs whenever the stored count is
        // 0, including after a later reset to 0.
        if (getDetectedJunks() == 0L) {
            long initJunks =
                    RandomSource.defaultRandom.nextLongRange(83886080L, 1073741824L);
            setDetectedJunks(initJunks);
        }
    }

    /**
     * Three conditions must hold: a positive junk count, more than 24 hours since the last clean,
     * and a cooling-down timestamp already in the past. Example: junks 5, last clean 25 h ago,
     * cooling time 0 gives true. A clean 23 h ago gives false.
     */
    public final boolean canDetectJunks() {
        long now = System.currentTimeMillis();
        // The cooling-down value is an absolute epoch time compared with now, not a duration.
        return getDetectedJunks() > 0L && now - getLastCleanDetectedJunksTime() > TimeUnit.HOURS.toMillis(24L) && getJunkCleanCoolingDownTime() < now;
    }

    public final void setCanShowNotification(boolean can) {
        pref.edit().putBoolean(keyCanShowNotification, can).apply();
    }

    public final boolean getCanShowRetainDialog() {
        return pref.getBoolean("show_retain_pro_dialog", true);
    }

    public final void setCanShowRetainDialog(boolean can) {
        pref.edit().putBoolean("show_retain_pro_dialog", can).apply();
    }

    public final int getEnterHomeCount() {
        return pref.getInt("enter_home_count", 0);
    }

    public final void setEnterHomeCount(int count) {
        pref.edit().putInt("enter_home_count", count).apply();
    }

    public final boolean getCanShowDiskFragmentNoti() {
        return pref.getBoolean(keyCanShowDiskFragmentNoti, true);
    }

    public final void setCanShowDiskFragmentNoti(boolean can) {
        pref.edit().putBoolean(keyCanShowDiskFragmentNoti, can).apply();
    }

    public final int getTotalAdClick() {
        return pref.getInt("total_ad_click_count", 0);
    }

    /**
     * A plain read-then-write with no locking, so two concurrent calls can both write the same
     * incremented value.
     */
    public final void incrementTotalAdClick() {
        int click = getTotalAdClick();
        pref.edit().putInt("total_ad_click_count", click + 1).apply();
    }

    public final BigDecimal getTotalAdRevenue() {
        // Kept as a decimal string so the running total never passes through a double. new
        // BigDecimal throws if the stored text is not a number.
        String content = pref.getString("total_ad_revenue", "0");
        return new BigDecimal(content);
    }

    public final void onAdRevenue(double revenue) {
        // String.valueOf gives the double's shortest decimal form, so 0.1 is added as exactly 0.1
        // rather than the long binary expansion that new BigDecimal(double) would produce.
        BigDecimal total = getTotalAdRevenue().add(new BigDecimal(String.valueOf(revenue)));
        pref.edit().putString("total_ad_revenue", total.toPlainString()).apply();
    }

    public final boolean getShowDevInfoAppInFunction() {
        return pref.getBoolean("show_devinfo_in_function", true);
    }

    public final void setShowDevInfoAppInFunction(boolean show) {
        pref.edit().putBoolean("show_devinfo_in_function", show).apply();
    }

    public final void incrementTodayAdClick() {
        // todayAdClickCount() already returns 0 for a previous day, so the first click of a new
        // day stores "<today>_1".
        int todayClick = todayAdClickCount() + 1;
        String todayKey = CleanerPref.INSTANCE.buildTodayKey();
        pref.edit().putString(KEY_TODAY_AD_CLICK_COUNT, (todayKey + "_" + todayClick))
                .apply();
        // The threshold is the remote value, but never below 4. Example: remote 0 or unset gives
        // 4, so the fourth click today flags the user. Remote 6 flags on the sixth click.
        long riskLimit = RemoteConfig.getInstance().getLong("risk_user_ad_click_limited");
        if (todayClick >= (riskLimit >= 4L ? riskLimit : 4L)) {
            CleanerPref.INSTANCE.setRiskUser(true);
        }
    }

    /**
     * Returns 0 for a missing entry. For a malformed entry, one from another day, or a non-numeric
     * count, it also blanks the entry before returning 0.
     */
    public final int todayAdClickCount() {
        String prefMsg = pref.getString(KEY_TODAY_AD_CLICK_COUNT, null);
        if (TextUtils.isEmpty(prefMsg)) {
            return 0;
        }
        List split = StringUtils.split(prefMsg, new String[]{"_"});
        // The value must split on "_" into exactly two parts, a date key and a count. Any other
        // shape is treated as corrupt.
        if (split.size() != 2) {
            // malformed value, reset it
            pref.edit().putString(KEY_TODAY_AD_CLICK_COUNT, "").apply();
            return 0;
        }
        String todayKey = CleanerPref.INSTANCE.buildTodayKey();
        if (!TextUtils.equals(todayKey, (CharSequence) split.get(0))) {
            // value belongs to another day, reset it
            pref.edit().putString(KEY_TODAY_AD_CLICK_COUNT, "").apply();
            return 0;
        }

        try {
            return Integer.parseInt((String) split.get(1));
        } catch (NumberFormatException e) {
            // count is not a number, reset it
            CleanerPref.pref.edit().putString(KEY_TODAY_AD_CLICK_COUNT, "").apply();
            return 0;
        }
    }

    private final String buildTodayKey() {
        // Locale.US keeps ASCII digits whatever the device locale is. The date uses the default
        // time zone, so "today" follows the device clock.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return formatter.format(System.currentTimeMillis());
    }

    public final boolean isRiskUser() {
        return pref.getBoolean("risk_user", false);
    }

    public final void setRiskUser(boolean risk) {
        pref.edit().putBoolean("risk_user", risk).apply();
        // The event carries the value read back from pref after the write, as "yes" or "no".
        Utils.logAnalyticsEvent("riskUser", CleanerPref.INSTANCE.isRiskUser() ? "yes" : "no");
    }

    /**
     * Uses the same date-prefixed format as the ad click counter, but nothing here acts on a
     * limit.
     */
    public final void countTodayInsertProShow() {
        int inserProShowCount = getTodayInsertProShowCount();
        ++inserProShowCount;
        String todayKey = CleanerPref.INSTANCE.buildTodayKey();
        String value = todayKey + "_" + inserProShowCount;
        pref.edit().putString("today_insertpro_show_count", value).apply();
    }

    public final int getTodayInsertProShowCount() {
        // With the "" default, the split is not expected to give two parts, so the method falls
        // through to 0.
        String prefMsg = pref.getString("today_insertpro_show_count", "");
        List split = null;
        if (prefMsg != null) {
            split = StringUtils.split(prefMsg, new String[]{"_"});
        }
        boolean valid;
        if (split != null && split.size() == 2) {
            valid = true;
        } else {
            valid = false;
        }

        // Returns the stored count only when both parts exist and the date part equals today's
        // key. Otherwise it returns 0 without rewriting the entry.
        return valid && Objects.equals(split.get(0), CleanerPref.INSTANCE.buildTodayKey()) ? Integer.parseInt((String) split.get(1)) : 0;
    }

    public final boolean isReportedRevenueLine(float lineNum) {
        // The key uses the float's string form: 1.5f gives "reported_revenue_line_1.5" and 2f
        // gives "reported_revenue_line_2.0". Callers must pass identical float values to find the
        // same flag.
        return pref.getBoolean("reported_revenue_line_" + lineNum, false);
    }

    public final void onReportRevenueLine(float lineNum) {
        pref.edit().putBoolean("reported_revenue_line_" + lineNum, true)
                .apply();
    }

    public final boolean getCanShowNewAppAnaNoti() {
        return pref.getBoolean(keyCanShowNewAppAna, true);
    }

    public final void setCanShowNewAppAnaNoti(boolean can) {
        pref.edit().putBoolean(keyCanShowNewAppAna, can).apply();
    }

    public final boolean getCanShowNotification() {
        return pref.getBoolean(keyCanShowNotification, true);
    }

    public final boolean canShowHotCpu() {
        boolean isHot;
        // batteryTemperature is a static field on BatteryReceiver, so this reads whatever that
        // receiver last stored. It reads as hot at 38.0 or above.
        if (BatteryReceiver.batteryTemperature >= 38.0F) {
            isHot = true;
        } else {
            isHot = false;
        }

        // Example: temperature 39 with the last cooler run 2 h ago gives true. The same
        // temperature with a run 30 min ago gives false.
        return isHot && System.currentTimeMillis() - getLastCoolerTime() > TimeUnit.HOURS.toMillis(1L);
    }

    public final long getTotalCleanedSize() {
        return pref.getLong(totalCleanedSizeKey, 0L);
    }

    public final long getEmptyFolderCleanCoolingTime() {
        return pref.getLong("empty_folder_clean_cooling_time", 0L);
    }

    public final void setEmptyFolderCleanCoolingTime(long time) {
        pref.edit().putLong("empty_folder_clean_cooling_time", time).apply();
    }

    public final long getLogFileCleanCoolingTime() {
        return pref.getLong("log_file_clean_cooling_time", 0L);
    }

    public final void setLogFileCleanCoolingTime(long time) {
        pref.edit().putLong("log_file_clean_cooling_time", time).apply();
    }

    public final long getLastCleanDetectedJunksTime() {
        return pref.getLong("last_clean_detected_junks_time", 0L);
    }

    public final void setLastCleanDetectedJunksTime(long time) {
        pref.edit().putLong("last_clean_detected_junks_time", time).apply();
    }

    public final long getLastCoolerTime() {
        return pref.getLong("last_cooler_time", 0L);
    }

    public final void setLastCoolerTime(long time) {
        pref.edit().putLong("last_cooler_time", time).apply();
    }

    public final void setTotalCleanedSize(long size) {
        pref.edit().putLong(totalCleanedSizeKey, size).apply();
    }

    public final boolean getCanShowUninstallClean() {
        // The stored flag matters only after the privacy agreement. Before that, this returns
        // false regardless of the flag.
        return getAgreePrivacy() && pref.getBoolean(keyCanShowUninstallClean, true);
    }

    public final void setCanShowUninstallClean(boolean can) {
        pref.edit().putBoolean(keyCanShowUninstallClean, can).apply();
    }

    public final boolean getNotificationHideEnabled() {
        return pref.getBoolean("notification_hide_enabled", false);
    }

    public final void setNotificationHideEnabled(boolean enabled) {
        pref.edit().putBoolean("notification_hide_enabled", enabled)
                .apply();
        Utils.logAnalyticsEvent("notifyCleanSwitch", CleanerPref.INSTANCE.getNotificationHideEnabled()
                ? "on" : "off");
    }

    public final boolean getNotificationStatisticsTipDismissed() {
        return pref.getBoolean("notification_statistics_tip_dismissed", false);
    }

    public final void setNotificationStatisticsTipDismissed(boolean dismissed) {
        pref.edit().putBoolean("notification_statistics_tip_dismissed", dismissed)
                .apply();
    }

    /**
     * Builds a new list from the stored set on each call, or an empty ArrayList when nothing is
     * stored. Changes to it are kept only if passed to setNotificationHideList. The stored set has
     * no defined order.
     */
    public final List<String> getNotificationHideList() {
        Set<String> stringSet = pref.getStringSet("notification_hide_list", null);
        List result;
        if (stringSet != null) {
            result = ListUtils.toMutableList(stringSet);
        } else {
            result = new ArrayList();
        }

        return result;
    }

    /**
     * Synchronized on INSTANCE. The list becomes a set before storing, so duplicate package
     * entries collapse into one.
     */
    public final synchronized void setNotificationHideList(List<String> list) {
        pref.edit().putStringSet("notification_hide_list", ListUtils.toSet(list)).apply();
    }

    public final boolean canShowBatteryCharging() {
        return pref.getBoolean(keyBatteryCharging, true);
    }

    public final long getChargeTimePerLevel(int plugType) {
        // One entry per plug type. A type that was never saved reads as 0.
        return pref.getLong("key_charge_time_per_level_plug_" + plugType, 0L);
    }

    public final void saveChargeTimePerLevel(int plugType, long timeDiff) {
        // Plug type 0 is never stored, so getChargeTimePerLevel(0) always returns 0.
        if (plugType == 0) {
            return;
        }
        pref.edit().putLong("key_charge_time_per_level_plug_" + plugType,
                timeDiff).apply();
    }

    public final long getLastLockBoostNotifyTime() {
        return pref.getLong("last_lock_boost_notify_time", 0L);
    }

    public final void setLastLockBoostNotifyTime(long time) {
        pref.edit().putLong("last_lock_boost_notify_time", time).apply();
    }

    public final boolean getCanShowLockBoostNotify() {
        // Gated on the privacy agreement in the same way as getCanShowUninstallClean().
        return getAgreePrivacy() && pref.getBoolean(keyLockBoost, true);
    }

    public final long getAppFirstLaunchTime() {
        return pref.getLong("app_first_launch_time", 0L);
    }

    public final int getNightMode() {
        // Stored as a string and parsed on each read. A non-numeric stored value makes parseInt
        // throw.
        String nightMode = pref.getString(keyNightMode, "1");
        return Integer.parseInt(nightMode);
    }

    public final void setNightMode(int mode) {
        pref.edit().putString(keyNightMode, String.valueOf(mode)).apply();
    }

    public final int getColorPrimary() {
        // The fallback colour is resolved from resources on every read while the key is unset.
        // init() stores it on first launch.
        int color = pref.getInt(keyThemeColorPrimary, ContextColors.getColor(CleanerApp.instance, R.color.colorPrimary));
        return color;
    }

    public final void setColorPrimary(int colorPrimary) {
        pref.edit().putInt(keyThemeColorPrimary, colorPrimary).apply();
    }

    public final int getColorAccent() {
        int color = pref.getInt(keyThemeColorAccent, ContextColors.getColor(CleanerApp.instance, R.color.colorAccent));
        return color;
    }

    public final void setColorAccent(int colorAccent) {
        pref.edit().putInt(keyThemeColorAccent, colorAccent).apply();
    }

    public final boolean isDeviceName404() {
        return pref.getBoolean("is_devicename_404", false);
    }

    public final void setDeviceName404(boolean is404) {
        pref.edit().putBoolean("is_devicename_404", is404).apply();
    }

    public final String getCachedDeviceNameJson() {
        // Returns null until a value has been cached.
        return pref.getString("cached_device_name_json", null);
    }

    public final void setCachedDeviceNameJson(String v) {
        pref.edit().putString("cached_device_name_json", v).apply();
    }

    public final long getDetectedJunks() {
        return pref.getLong("detected_junks", 0L);
    }

    public final void setDetectedJunks(long junks) {
        pref.edit().putLong("detected_junks", junks).apply();
    }

    public final long getJunkCleanCoolingDownTime() {
        return pref.getLong("junk_clean_cooling_time", 0L);
    }

    public final void setJunkCleanCoolingDownTime(long time) {
        pref.edit().putLong("junk_clean_cooling_time", time).apply();
    }

    /**
     * The key strings for this pair and the next one say disk_clean, not the method names, so
     * search by the key text when tracing where the value is used.
     */
    public final long getLastNotifyJaltaRiaTime() {
        return pref.getLong("last_notify_disk_clean_time", 0L);
    }

    public final void setLastNotifyJaltaRiaTime(long time) {
        pref.edit().putLong("last_notify_disk_clean_time", time).apply();
    }

    public final long getLastJaltaRiaTime() {
        return pref.getLong("last_disk_clean_time", 0L);
    }

    public final void setLastJaltaRiaTime(long time) {
        pref.edit().putLong("last_disk_clean_time", time).apply();
    }

    public final boolean getAgreePrivacy() {
        return pref.getBoolean("is_agree_privacy", false);
    }

    public final void setAgreePrivacy(boolean agree) {
        pref.edit().putBoolean("is_agree_privacy", agree).apply();
    }

    public final long getLastFileAnalyzeTime() {
        return pref.getLong("last_file_ana_time", 0L);
    }

    public final void setLastFileAnalyzeTime(long time) {
        pref.edit().putLong("last_file_ana_time", time).apply();
    }

    public final long getLastFileAnalyzeNotification1Time() {
        return pref.getLong("last_file_ana_notification_1_time", 0L);
    }

    public final void setLastFileAnalyzeNotification1Time(long time) {
        pref.edit().putLong("last_file_ana_notification_1_time", time).apply();
    }

    public final long getLastFileAnalyzeNotification2Time() {
        return pref.getLong("last_file_ana_notification_2_time", 0L);
    }

    public final void setLastFileAnalyzeNotification2Time(long time) {
        pref.edit().putLong("last_file_ana_notification_2_time", time).apply();
    }

    public final long getLastBatterySaverTime() {
        return pref.getLong("last_battery_saver_time", 0L);
    }

    public final void setLastBatterySaverTime(long time) {
        pref.edit().putLong("last_battery_saver_time", time).apply();
    }

    public final long getLastBoostTime() {
        // Reads through INSTANCE.getPref(), which is the same pref used everywhere else.
        SharedPreferences sp = CleanerPref.INSTANCE.getPref();
        return sp.getLong("last_boost_time", 0L);
    }

    public final void setLastBoostTime(long time) {
        CleanerPref.INSTANCE.getPref().edit().putLong("last_boost_time", time)
                .apply();
    }

    public final boolean showCloseAppNotes() {
        return pref.getBoolean("show_close_running_app_notes", true);
    }

    public final void donotShowCloseAppNotes() {
        pref.edit().putBoolean("show_close_running_app_notes", false).apply();
    }

    public final List<String> getBoostWhiteList() {
        // Falls back to EmptySetValue.INSTANCE when the key is absent, and returns
        // EmptyResult.INSTANCE only if the lookup yields null.
        Set<String> stringSet = pref.getStringSet("boost_white_list", EmptySetValue.INSTANCE);
        List result;
        if (stringSet != null) {
            result = ListUtils.toList(stringSet);
        } else {
            result = EmptyResult.INSTANCE;
        }

        return result;
    }

    public final void setBoostWhiteList(List<String> value) {
        // Copied into a HashSet before storing, so order is lost and duplicates are dropped.
        pref.edit().putStringSet("boost_white_list", new HashSet((Collection) value)).apply();
    }

    public final boolean getRateClicked() {
        return pref.getBoolean("rate_clicked", false);
    }

    public final void setRateClicked(boolean clicked) {
        pref.edit().putBoolean("rate_clicked", clicked).apply();
    }

    public final boolean isTempUnitC() {
        // "1" means Celsius. Any other stored text, including "2" from setTempUnitC(false), reads
        // as not Celsius.
        return Objects.equals(pref.getString(keyTempUnit, "1"), "1");
    }

    public final void setTempUnitC(boolean isC) {
        pref.edit().putString(keyTempUnit, isC ? "1" : "2").apply();
    }

    /**
     * These getters return the resource-derived key strings so other code can address the same
     * entries directly.
     */
    public final String getKeyBatteryCharging() {
        return keyBatteryCharging;
    }

    public final String getKeyCanShowNotification() {
        return keyCanShowNotification;
    }

    public final String getKeyCanShowUninstallClean() {
        return keyCanShowUninstallClean;
    }

    public final String getKeyTempUnit() {
        return keyTempUnit;
    }

    public final String getKeyLockBoost() {
        return keyLockBoost;
    }

    public final String getKeyNightMode() {
        return keyNightMode;
    }

    public final String getKeyThemeColorPrimary() {
        return keyThemeColorPrimary;
    }

    public final String getKeyThemeColorAccent() {
        return keyThemeColorAccent;
    }

    public final boolean getBoostNotificationEnabled() {
        return pref.getBoolean(keyBoostNotification, true);
    }

    public final void setBoostNotificationEnabled(boolean enabled) {
        pref.edit().putBoolean(keyBoostNotification, enabled).apply();
    }

    public final long getLastBoostNotificationTime() {
        SharedPreferences sp = CleanerPref.INSTANCE.getPref();
        // This key is camelCase, unlike most keys above. Any other code reading the entry must use
        // this exact spelling.
        return sp.getLong("lastBoostNotificationTime", 0L);
    }

    public final void setLastBoostNotificationTime(long time) {
        SharedPreferences sp = CleanerPref.INSTANCE.getPref();
        sp.edit().putLong("lastBoostNotificationTime", time).apply();
    }

    public final String getAppManageListSortType() {
        SharedPreferences sp = CleanerPref.INSTANCE.getPref();
        String sortType = sp.getString("appManageListSortType", "");
        // Normalises a null result to "", so callers always get a non-null sort type.
        return sortType != null ? sortType : "";
    }

    public final void setAppManageListSortType(String value) {
        SharedPreferences sp = CleanerPref.INSTANCE.getPref();
        sp.edit().putString("appManageListSortType", value).apply();
    }

    static {
        INSTANCE = new CleanerPref();
        // Resources are read at class-load time, so CleanerApp.instance must be non-null before
        // the first access to CleanerPref.
        String key = CleanerApp.instance.getString(R.string.pref_key_can_show_notification);
        keyCanShowNotification = key;
        key = CleanerApp.instance.getString(R.string.pref_key_can_show_new_app_ana);
        keyCanShowNewAppAna = key;
        key = CleanerApp.instance.getString(R.string.pref_key_can_show_disk_fragment_noti);
        keyCanShowDiskFragmentNoti = key;
        key = CleanerApp.instance.getString(R.string.pref_key_uninstall_clean);
        keyCanShowUninstallClean = key;
        key = CleanerApp.instance.getString(R.string.pref_key_temp_unit);
        keyTempUnit = key;
        key = CleanerApp.instance.getString(R.string.pref_key_battery_charging);
        keyBatteryCharging = key;
        key = CleanerApp.instance.getString(R.string.pref_key_lock_boost);
        keyLockBoost = key;
        key = CleanerApp.instance.getString(R.string.pref_key_night_mode);
        keyNightMode = key;
        key = CleanerApp.instance.getString(R.string.pref_key_theme_color_primary);
        keyThemeColorPrimary = key;
        key = CleanerApp.instance.getString(R.string.pref_key_theme_color_accent);
        keyThemeColorAccent = key;
        key = CleanerApp.instance.getString(R.string.pref_key_boost_notification);
        keyBoostNotification = key;
        Context context = CleanerApp.instance;
        String name = "com.velvonor.cleaner_pref";
        // A flags value of 0 is Context.MODE_PRIVATE, which keeps the file private to this app.
        int flags = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, flags);
        // Assigned last. Any static code that needed pref before this line would see null.
        pref = sharedPreferences;
    }
}
