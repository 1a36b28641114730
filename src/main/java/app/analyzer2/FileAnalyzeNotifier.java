/*
 * Decides whether to post a reminder notification that leads to the file analyzer, based on
 * timestamps kept in CleanerPref and on how full storage is. checkAndNotify does nothing until the
 * privacy agreement is accepted; it then tries three cases in order and posts at most one
 * notification per call. The never-used and three-day reminders share one throttle timestamp, and
 * the low-storage reminder keeps its own, so each kind waits two days independently. Both
 * notifications are built the same way and open the analyzer through createPendingIntent.
 */
package app.analyzer2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.analyzer.AnalyzeActivity;
import com.velvonor.cleaner.biz.splash.SplashActivity;
import com.velvonor.cleaner.storage.CleanerPref;

import app.cleaner.misc2.StorageInfo;

import i0.o_2;
import i0.p_2;

import app.ui.DispatchReceiver;

import app.cleaner.ui.NotificationHelper;

import res.ResStrings;

import app.emoji.LifecycleUtils;

import time.TimeUtils;

public final class FileAnalyzeNotifier extends NotificationHelper {
    public final DispatchReceiver receiver;
    public final Handler handler;

    public FileAnalyzeNotifier(Context context) {
        super(context);
        // The handler is bound to the main looper, so anything posted to it runs on the main
        // thread, whichever thread creates the notifier.
        this.handler = new Handler(Looper.getMainLooper());
        this.receiver = new DispatchReceiver(this, 12);
    }

    public final PendingIntent createPendingIntent() {
        // With getActivities the last intent ends up on top, so SplashActivity with
        // key_delay_finish opens first and AnalyzeActivity sits beneath it in the back stack.
        Intent[] intentArr = {new Intent(this.context, AnalyzeActivity.class).putExtra("not_back_insert_ad", true), new Intent(this.context, SplashActivity.class).putExtra("key_delay_finish", true)};
        PendingIntent activities = PendingIntent.getActivities(this.context, 18, intentArr, LifecycleUtils.pendingIntentFlags(268435456));
        return activities;
    }

    // true when more than 80% of the storage is used
    public static boolean isStorageLow() {
        StorageInfo storageInfo;
        try {
            StatFs statFs = new StatFs(TimeUtils.storagePath);
            // The first factor is cast to double before multiplying, so the product is computed in
            // double. Dividing by 1024 three times gives GiB, which leaves the ratio unchanged.
            double freeBytes = (double) statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
            double totalBytes = (double) statFs.getBlockSizeLong() * statFs.getBlockCountLong();
            storageInfo = new StorageInfo(freeBytes / 1024 / 1024 / 1024, totalBytes / 1024 / 1024 / 1024);
        } catch (Exception unused) {
            storageInfo = null;
        }
        if (storageInfo == null) {
            return false;
        }
        double total = storageInfo.total;
        if (total == 0.0) {
            return false;
        }
        // Example: a total of 64 with 10 available gives 54/64 ≈ 0.84, so true; with 16 available,
        // 48/64 = 0.75, so false.
        return (total - storageInfo.available) / total > 0.8;
    }

    public final void checkAndNotify() {
        CleanerPref cleanerPref = CleanerPref.INSTANCE;
        if (cleanerPref.getAgreePrivacy()) {
            long lastFileAnalyzeTime = cleanerPref.getLastFileAnalyzeTime();
            long lastFileAnalyzeNotification1Time = cleanerPref.getLastFileAnalyzeNotification1Time();
            long lastFileAnalyzeNotification2Time = cleanerPref.getLastFileAnalyzeNotification2Time();
            // A timestamp of 0 makes its elapsed time equal to the current epoch time, far above
            // every threshold, so a notification that was never sent is never throttled.
            long sinceLastAnalyze = System.currentTimeMillis() - lastFileAnalyzeTime;
            long sinceNotification1 = System.currentTimeMillis() - lastFileAnalyzeNotification1Time;
            long sinceNotification2 = System.currentTimeMillis() - lastFileAnalyzeNotification2Time;
            // never analyzed: remind 2 hours after first launch, at most once every 2 days
            if (lastFileAnalyzeTime == 0) {
                if (System.currentTimeMillis() - cleanerPref.getAppFirstLaunchTime() > 7200000 && sinceNotification1 > 172800000) {
                    showAnalyzeNotification(true);
                    return;
                }
                return;
            }
            // not analyzed for 3 days
            if (sinceLastAnalyze > 259200000 && sinceNotification1 > 172800000) {
                showAnalyzeNotification(false);
                return;
            }
            // not analyzed for a day and storage is almost full
            if (sinceLastAnalyze > 86400000 && sinceNotification2 > 172800000 && isStorageLow()) {
                // The time is recorded before the notification is built, so this reminder is
                // throttled from this moment.
                cleanerPref.setLastFileAnalyzeNotification2Time(System.currentTimeMillis());
                String appName = ResStrings.getNonNullString(CleanerApp.instance, R.string.app_name, "CleanerApp.get().getString(R.string.app_name)");
                String string = this.context.getString(R.string.file_analyze_notification_low_free_storage_content);
                p_2 builder = new p_2(this.context, "func_recommend");
                builder.s.icon = R.drawable.ic_noti_small;
                builder.i(appName);
                builder.f(16, true);
                builder.q = 86400000L;
                builder.e(this.context.getString(R.string.file_analyze_notification_low_free_storage_title));
                builder.d(string);
                o_2 style = new o_2();
                style.a(string);
                builder.h(style);
                builder.g = createPendingIntent();
                builder.s.when = System.currentTimeMillis();
                Notification notification = builder.a();
                postNotification(notification);
            }
        }
    }

    public final void showAnalyzeNotification(boolean neverUsed) {
        String string;
        // Setting the shared timestamp here throttles both callers, the never-used branch and the
        // three-day branch.
        CleanerPref.INSTANCE.setLastFileAnalyzeNotification1Time(System.currentTimeMillis());
        String appName = ResStrings.getNonNullString(CleanerApp.instance, R.string.app_name, "CleanerApp.get().getString(R.string.app_name)");
        Context context = this.context;
        // Storage use is tested only for the never-used text; the three-day text ignores it.
        if (neverUsed && isStorageLow()) {
            string = context.getString(R.string.file_analyze_notification_never_used_and_low_free_storage);
        } else if (neverUsed) {
            string = context.getString(R.string.file_analyze_notification_never_used);
        } else {
            string = context.getString(R.string.file_analyze_notification_over_three_days);
        }
        p_2 builder = new p_2(this.context, "func_recommend");
        builder.s.icon = R.drawable.ic_noti_small;
        builder.i(appName);
        builder.f(16, true);
        builder.q = 86400000L;
        builder.e(this.context.getString(R.string.file_analyzer));
        builder.d(string);
        o_2 style = new o_2();
        style.a(string);
        builder.h(style);
        builder.g = createPendingIntent();
        builder.s.when = System.currentTimeMillis();
        Notification notification = builder.a();
        postNotification(notification);
    }
}
