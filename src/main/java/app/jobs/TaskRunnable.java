/*
 * Runs one of eight deferred jobs chosen by kind, each casting the four Object fields to its own
 * types. The jobs are: scheduling a transport event and reporting to a callback, passing an icon
 * to an activity's item helper, measuring one app's cache folder for a shared scan, filling CPU
 * labels, refreshing 4x1 or 4x2 home-screen widgets, and updating a file view after a deletion. No
 * state survives between runs.
 */
package app.jobs;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import persistence.EventDao;

import com.applovin.exoplayer2.dispatch.u_2;
import com.bumptech.glide.d_2;
import com.google.android.gms.internal.ads.a6_2;
import com.google.android.gms.internal.ads.gm0;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.apps.AppManagerActivity;
import com.velvonor.cleaner.biz.device_info.DeviceInfoActivity;
import com.velvonor.cleaner.biz.jump.JumpActivity;
import com.velvonor.cleaner.widgets.Overview41WidgetProvider;
import com.velvonor.cleaner.widgets.Overview42WidgetProvider;
import com.velvonor.lib.fileanalyzer.view.LargeFileFloatingView;
import com.velvonor.lib.fileanalyzer.view.RepeatFileFloatingView;

import app.loading.LoadingDialog;
import apps.IconSaveListener;
import app.cleaner.misc2.ThreadUtils;
import app.emoji.LifecycleUtils;
import app.info.AppInfo;
import app.packages.CleanerDatabaseHolder;
import app.ui.AlertDialogHolder;
import app.util2.Utils;
import app.util3.Intrinsics;
import collections.EmptyResult;
import collections.ListUtils;
import compat.ContextColors;
import junk.AppCacheItem;
import core.AppContext;
import fileinfo.FileItem;
import format.FileSizeFormatter;
import transport.ScheduleCallback;
import runtime.TransportEvent;
import runtime.TransportContext;
import widget.updates.WidgetUpdateTask;
import backends.TransportBackend;
import remote.RemoteBackend;
import cache.CacheScanner;
import notification.hide.edit.AppInfoDao;
import floating.LargeFileHost;
import repeat.RepeatFileHost;
import synchronization.SynchronizationGuard;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Logger;

// Tarea diferida: el campo kind elige cuál de los bloques se ejecuta.
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 6 select a block and every other value runs the last one; the four Object fields
     * are cast differently in each block, so pairing a kind with the wrong arguments fails with
     * ClassCastException.
     */
    public final int kind;

    public final Object context;
    public final Object callback;
    public final Object extra;

    public final Object payload;

    /**
     * The first argument is stored as payload, not context, so callers pass the arguments in
     * payload, context, callback, extra order.
     */
    public TaskRunnable(Object payload, Object context, Object callback, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.context = context;
        this.callback = callback;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 resolves the backend named by the transport context before touching the
                // event.
                TransportScheduler transportScheduler = (TransportScheduler) this.payload;
                TransportContext transportContext = (TransportContext) this.context;
                ScheduleCallback transportCallback = (ScheduleCallback) this.callback;
                TransportEvent event = (TransportEvent) this.extra;
                // getClass() only forces a NullPointerException for a null scheduler; it sits
                // before the try, so that failure leaves run instead of reaching the callback.
                transportScheduler.getClass();
                Logger logger = TransportScheduler.LOGGER;
                try {
                    TransportBackend backend = transportScheduler.backendRegistry.get(transportContext.backendName);
                    // An unregistered name is reported to the callback as an
                    // IllegalArgumentException carrying the same message that is logged, and
                    // nothing is stored.
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", transportContext.backendName);
                        logger.warning(format);
                        transportCallback.onSchedule(new IllegalArgumentException(format));
                        return;
                    }
                    // The decorated event, not the one passed in, goes into the task run under the
                    // guard.
                    TransportEvent encoded = ((RemoteBackend) backend).decorate(event);
                    SynchronizationGuard synchronizer = transportScheduler.synchronizer;
                    u_2 task = new u_2(transportScheduler, transportContext, encoded, 3);
                    // The guard is used through EventDao.runCriticalSection, so the synchronizer
                    // must also be an EventDao; otherwise the cast throws and the catch reports
                    // it.
                    EventDao eventDao = (EventDao) synchronizer;
                    eventDao.runCriticalSection(task);
                    // The callback gets null only after the critical section returned without
                    // throwing.
                    transportCallback.onSchedule(null);
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    transportCallback.onSchedule(e);
                    return;
                }
            case 1:
                // Kind 1 hands the drawable and filename, with a listener tied to the activity and
                // its loading dialog, to the activity's item helper.
                AppManagerActivity activity = (AppManagerActivity) this.payload;
                Drawable resource = (Drawable) this.context;
                String filename = (String) this.callback;
                LoadingDialog loadingDialog = (LoadingDialog) this.extra;
                // Each check throws a NullPointerException naming the captured value if it is
                // null, before any work starts.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(resource, "$resource");
                Intrinsics.checkNotNullParameter(filename, "$filename");
                Intrinsics.checkNotNullParameter(loadingDialog, "$loadingDialog");
                IconSaveListener callback = new IconSaveListener(activity, loadingDialog);
                activity.getItemHelper().launchWithIcon(resource, filename, callback);
                return;
            case 2:
                // Kind 2 may append one AppCacheItem to the shared result list for this folder.
                File item = (File) this.payload;
                CacheScanner this$0 = (CacheScanner) this.context;
                ArrayList result = (ArrayList) this.callback;
                CountDownLatch totalLatch = (CountDownLatch) this.extra;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(totalLatch, "$totalLatch");
                String pkgName = item.getName();
                Intrinsics.checkNotNullExpressionValue(pkgName, "pkgName");
                // A folder with an empty name, or a scan already stopped, skips straight to the
                // latch.
                boolean hasName = pkgName.length() > 0;
                if (hasName && !this$0.stopped) {
                    List selectAllSync;
                    try {
                        // A failing query is printed and treated as no match, so the item still
                        // reaches the latch.
                        selectAllSync = ((AppInfoDao) this$0.appInfoSource.getValue()).queryByPackages(Utils.listOf(pkgName));
                    } catch (Exception e) {
                        EmptyResult emptyResult = EmptyResult.INSTANCE;
                        e.printStackTrace();
                        selectAllSync = emptyResult;
                    }
                    // Only the first matching row counts, and only when it carries an
                    // ApplicationInfo; otherwise the folder is skipped.
                    if (!selectAllSync.isEmpty() && ((AppInfo) ListUtils.first(selectAllSync)).appInfo != null) {
                        String cachePath = item.getAbsoluteFile() + "/cache";
                        Intrinsics.checkNotNullParameter(cachePath, "path");
                        File file = new File(cachePath);
                        long cacheSize = FileSizeFormatter.sizeOf(file);
                        // stopped is checked again after sizing, so a stop request during
                        // measurement discards this item's result.
                        if (!this$0.stopped) {
                            AppInfo appInfoContainer = (AppInfo) ListUtils.first(selectAllSync);
                            // A cache of 0 bytes adds nothing; for 4096 bytes the scanner's total
                            // grows by 4096 and one item with that size and path is appended.
                            if (cacheSize > 0) {
                                this$0.addScannedSize(cacheSize);
                                // Locking on the list serializes appends from other tasks given
                                // the same result list.
                                synchronized (result) {
                                    ApplicationInfo applicationInfo = ((AppInfo) ListUtils.first(selectAllSync)).appInfo;
                                    Intrinsics.checkNotNull(applicationInfo);
                                    String name = appInfoContainer.name;
                                    result.add(new AppCacheItem(cacheSize, applicationInfo, pkgName, name, cachePath));
                                }
                            }
                        }
                    }
                }
                // Counted down on the skip paths too (empty name, stopped, no match, zero size),
                // so a waiter on the latch is released for those items as well.
                totalLatch.countDown();
                return;
            case 3:
                // Kind 3 writes frequency, CPU name and core count into their labels; a label not
                // found by findCachedView is left alone.
                DeviceInfoActivity deviceInfoActivity = (DeviceInfoActivity) this.payload;
                String frequency = (String) this.context;
                String cpuName = (String) this.callback;
                String cores = (String) this.extra;
                int noFlags = DeviceInfoActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(deviceInfoActivity, "this$0");
                Intrinsics.checkNotNullParameter(frequency, "$frequency");
                Intrinsics.checkNotNullParameter(cpuName, "$cpuName");
                Intrinsics.checkNotNullParameter(cores, "$cores");
                View findViewById = deviceInfoActivity.findCachedView(R.id.cpu_info_freq);
                if (findViewById != null) {
                    ((TextView) findViewById).setText(frequency);
                }
                View findViewById2 = deviceInfoActivity.findCachedView(R.id.cpu_info_platform);
                if (findViewById2 != null) {
                    ((TextView) findViewById2).setText(cpuName);
                }
                View findViewById3 = deviceInfoActivity.findCachedView(R.id.cpu_info_core_num);
                if (findViewById3 != null) {
                    ((TextView) findViewById3).setText(cores);
                    return;
                }
                return;
            case 4:
                // Kind 4: each widget id gets a 4x1 layout from d_2.b, and the update is posted to
                // the main thread as WidgetUpdateTask variant 0.
                int[] widgetIds = (int[]) this.payload;
                Overview41WidgetProvider provider41 = (Overview41WidgetProvider) this.context;
                Context context = (Context) this.callback;
                AppWidgetManager appWidgetManager = (AppWidgetManager) this.extra;
                int version41 = Overview41WidgetProvider.VERSION;
                Intrinsics.checkNotNullParameter(provider41, "this$0");
                // A null id array throws here; an empty one updates nothing.
                Intrinsics.checkNotNull(widgetIds);
                for (int widgetId : widgetIds) {
                    int loopVersion = Overview41WidgetProvider.VERSION;
                    RemoteViews views = d_2.b(context, R.layout.widget_overview_4x1);
                    ThreadUtils.runOnMain(new WidgetUpdateTask(appWidgetManager, widgetId, views, 0));
                }
                return;
            case 5:
                // Kind 5 mirrors kind 4 for the 4x2 layout, additionally filling time and date
                // text, colouring them and making each open JumpActivity.
                int[] widgetIds2 = (int[]) this.payload;
                Overview42WidgetProvider provider42 = (Overview42WidgetProvider) this.context;
                Context context2 = (Context) this.callback;
                AppWidgetManager appWidgetManager2 = (AppWidgetManager) this.extra;
                int version42 = Overview42WidgetProvider.VERSION;
                Intrinsics.checkNotNullParameter(provider42, "this$0");
                Intrinsics.checkNotNull(widgetIds2);
                for (int widgetId2 : widgetIds2) {
                    int loopVersion2 = Overview41WidgetProvider.VERSION;
                    RemoteViews views2 = d_2.b(context2, R.layout.widget_overview_4x2);
                    Resources system = Resources.getSystem();
                    // The system's night bits decide, so the text colour follows the system theme,
                    // not the app's.
                    boolean nightMode = (system.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                    // The chosen colour resource is applied to both the time and the date text.
                    int textColor = ContextColors.getColor(context2, nightMode ? R.color.remote_big_text_color_night : R.color.remote_big_text_color_light);
                    int innerVersion42 = Overview42WidgetProvider.VERSION;
                    String timeInfo = CleanerDatabaseHolder.getTimeInfo();
                    views2.setTextViewText(R.id.time, timeInfo);
                    views2.setTextColor(R.id.time, textColor);
                    String dateInfo = CleanerDatabaseHolder.getDateInfo();
                    views2.setTextViewText(R.id.date, dateInfo);
                    views2.setTextColor(R.id.date, textColor);
                    // The time opens JumpActivity with target_jump 1 and the date with 2.
                    Intent intent = new Intent(context2, JumpActivity.class);
                    intent.putExtra("target_jump", 1);
                    // The two intents differ only in an extra, which PendingIntent matching
                    // ignores, so request codes 24 and 25 keep the two taps from sharing one
                    // PendingIntent.
                    views2.setOnClickPendingIntent(R.id.time, PendingIntent.getActivity(context2, 24, intent, LifecycleUtils.pendingIntentFlags(134217728)));
                    Intent intent2 = new Intent(context2, JumpActivity.class);
                    intent2.putExtra("target_jump", 2);
                    views2.setOnClickPendingIntent(R.id.date, PendingIntent.getActivity(context2, 25, intent2, LifecycleUtils.pendingIntentFlags(134217728)));
                    // Each widget gets its own RemoteViews, built on this thread and applied on
                    // the main thread as WidgetUpdateTask variant 1.
                    ThreadUtils.runOnMain(new WidgetUpdateTask(appWidgetManager2, widgetId2, views2, 1));
                }
                return;
            case 6:
                // Kind 6 closes the dialog, reports success and failure counts, and drops deleted
                // entries from the large-file view's lists.
                LargeFileHost deleteTask = (LargeFileHost) this.payload;
                AlertDialogHolder view = (AlertDialogHolder) this.context;
                List successfulList = (List) this.callback;
                List failedList = (List) this.extra;
                deleteTask.getClass();
                // A failure while dismissing is swallowed so the list update below still happens.
                if (view.isShowing()) {
                    try {
                        view.dismiss();
                    } catch (Exception unused) {
                    }
                }
                Context context3 = AppContext.instance.context;
                // For 3 deleted and 1 failed the message is formatted with 3 and 1; duration 1 is
                // Toast.LENGTH_LONG.
                Toast.makeText(context3, context3.getString(R.string.fa_delete_complete_msg, Integer.valueOf(successfulList.size()), Integer.valueOf(failedList.size())), 1).show();
                // Without a large-file record or its path list, removal is skipped, but the
                // selection is still cleared and the view refreshed.
                if (LargeFileFloatingView.largeFileOf((LargeFileFloatingView) deleteTask.floatingView) != null && LargeFileFloatingView.largeFileOf((LargeFileFloatingView) deleteTask.floatingView).paths != null) {
                    ArrayList paths = LargeFileFloatingView.largeFileOf((LargeFileFloatingView) deleteTask.floatingView).paths;
                    Iterator it = successfulList.iterator();
                    while (it.hasNext()) {
                        String path = (String) it.next();
                        // paths and files are parallel by index, so the same index leaves both:
                        // paths [a,b,c], files [A,B,C] and a deleted b give [a,c] and [A,C]. An
                        // unknown path gives -1 and is skipped.
                        int indexOf = paths.indexOf(path);
                        if (indexOf >= 0 && indexOf < paths.size()) {
                            paths.remove(indexOf);
                            ArrayList items = LargeFileFloatingView.largeFileOf((LargeFileFloatingView) deleteTask.floatingView).files;
                            if (indexOf < items.size()) {
                                ((FileItem) items.remove(indexOf)).update(0L, true);
                            }
                        }
                    }
                    // With no files left the empty-state view is shown (0 is View.VISIBLE) and the
                    // list hidden (8 is View.GONE); the selection and displays are then refreshed
                    // in every case.
                    if (LargeFileFloatingView.largeFileOf((LargeFileFloatingView) deleteTask.floatingView).files.isEmpty()) {
                        ((LargeFileFloatingView) deleteTask.floatingView).findViewById(R.id.empty_file).setVisibility(0);
                        ((LargeFileFloatingView) deleteTask.floatingView).findViewById(R.id.recyclerview).setVisibility(8);
                    }
                }
                ((LargeFileFloatingView) deleteTask.floatingView).selectedItems.clear();
                ((LargeFileFloatingView) deleteTask.floatingView).adapter.notifyDataSetChanged();
                ((LargeFileFloatingView) deleteTask.floatingView).refreshViews();
                ((LargeFileFloatingView) deleteTask.floatingView).updateDeleteButton();
                ((LargeFileFloatingView) deleteTask.floatingView).bindSummary();
                return;
            default:
                // Default repeats the dialog and toast handling for the repeated-file view, but
                // allows a null dialog and swallows only IllegalArgumentException; nothing is
                // removed, only refreshed.
                a6_2 repeatTask = (a6_2) this.payload;
                AlertDialogHolder view2 = (AlertDialogHolder) this.context;
                List successfulList2 = (List) this.callback;
                List failedList2 = (List) this.extra;
                repeatTask.getClass();
                if (view2 != null && view2.isShowing()) {
                    try {
                        view2.dismiss();
                    } catch (IllegalArgumentException unused) {
                    }
                }
                Context context4 = AppContext.instance.context;
                Toast.makeText(context4, context4.getString(R.string.fa_delete_complete_msg, Integer.valueOf(successfulList2.size()), Integer.valueOf(failedList2.size())), 1).show();
                ((RepeatFileFloatingView) ((RepeatFileHost) repeatTask.f).floatingView).adapter.notifyDataSetChanged();
                ((RepeatFileFloatingView) ((RepeatFileHost) repeatTask.f).floatingView).refreshViews();
                ((RepeatFileFloatingView) ((RepeatFileHost) repeatTask.f).floatingView).updateDeleteButton();
                ((RepeatFileFloatingView) ((RepeatFileHost) repeatTask.f).floatingView).bindSummary();
                return;
        }
    }
}
