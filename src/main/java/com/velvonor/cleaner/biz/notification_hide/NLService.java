/*
 * Hides notifications from the apps the user has chosen, and later lets the user open them. For
 * each posted notification from another package that is not ongoing, it checks the hide setting
 * and the package list in CleanerPref. It reads the title, text and time, hands a NotificationInfo
 * to a background observer task, caches the content PendingIntent by notification key, and cancels
 * the notification. onStartCommand replays a package's active notifications through the same path,
 * or sends a cached intent when a hidden item is clicked. Lifecycle callbacks report state 1 or 2
 * through CleanerDatabaseHolder.updateState.
 */
package com.velvonor.cleaner.biz.notification_hide;

import notification.NotificationController;
import notification.NotificationInfo;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.util.LruCache;

import com.velvonor.cleaner.biz.notification_hide.tip.NotificationHiddenTipService;
import com.velvonor.cleaner.storage.CleanerPref;

import schedulers.DefaultScope;

import app.coroutine.EmptyContext;
import app.coroutine.CoroutineContext;

import app.packages.CleanerDatabaseHolder;

import jobs.ActiveObserver;
import jobs.DefaultSettings;
import jobs.ObserverBase;
import jobs.PassiveObserver;

import alive.AliveManager;

import keys.ServiceKeys;

import actions.PendingActionRunner;

import config.DebugConfig;

import app.util2.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class NLService extends NotificationListenerService {
    /**
     * Set to 1 by the static initializer when the class loads.
     */
    public static int state;

    /**
     * Maps notification keys to their content PendingIntent, filled by onNotificationPosted and
     * read by the "action_clicked" branch of onStartCommand. Past 100 entries the least recently
     * used entry is dropped, so a click on a long-hidden item finds nothing and falls back to
     * PendingActionRunner.
     */
    public final LruCache pendingIntents = new LruCache(100);

    @Override
    public final void onCreate() {
        super.onCreate();
        CoroutineContext context = DefaultSettings.defaultDispatcher;
        // Passed as the block to the observer task started below.
        NotificationController block = new NotificationController(this, null);
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        // These bit tests are constant. 2 & 1 is 0, so context stays DEFAULT. 2 & 2 is 2, so mode
        // is always 1 and a PassiveObserver is started.
        if ((2 & 1) != 0) {
            context = emptyContext;
        }
        int mode;
        if ((2 & 2) != 0) {
            mode = 1;
        } else {
            mode = 0;
        }
        // start the background task with the merged context
        CoroutineContext merged = Utils.mergeContext(emptyContext, context, true);
        DefaultScope defaultContext = DefaultSettings.defaultDispatcher;
        // The default dispatcher is added only when the merged context is not already it and has
        // no element under ServiceKeys.KEY.
        if (merged != defaultContext && merged.get(ServiceKeys.KEY) == null) {
            merged = merged.plus(defaultContext);
        }
        // Not reached with the constant tests above, because mode is 1 here.
        if (mode == 0) {
            throw null;
        }
        ObserverBase task;
        if (mode == 2) {
            task = new ActiveObserver(merged, block);
        } else {
            task = new PassiveObserver(merged, true);
        }
        task.start(mode, task, block);
        AliveManager.refresh(this, false);
        Log.d("NLService", "onCreate");
        // Reports 1 until the system binds the listener. onListenerConnected raises it to 2, and
        // disconnect or destroy set it back to 1.
        CleanerDatabaseHolder.updateState(1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CleanerDatabaseHolder.updateState(1);
    }

    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();
        Log.d("NLService", "onListenerConnected");
        CleanerDatabaseHolder.updateState(2);
    }

    @Override
    public final void onListenerDisconnected() {
        super.onListenerDisconnected();
        Log.d("NLService", "onListenerDisconnected");
        CleanerDatabaseHolder.updateState(1);
        // Asking for a rebind happens only when DebugConfig.rebindEnabled is set. Otherwise the
        // listener stays unbound until the system reconnects it.
        if (DebugConfig.rebindEnabled) {
            NotificationListenerService.requestRebind(new ComponentName(this, NLService.class));
            Log.d("NLService", "onListenerDisconnected: try rebind");
        }
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
        // A null notification gives a null package, which differs from this app's own package. It
        // is then logged and refreshed but never processed.
        String packageName = statusBarNotification != null ? statusBarNotification.getPackageName() : null;
        // The app's own notifications are skipped, so this service never hides them.
        if (!Objects.equals(packageName, getPackageName())) {
            Log.d("NLService", "onNotificationPosted: " + statusBarNotification);
            // Bit 2 is Notification.FLAG_ONGOING_EVENT, so ongoing notifications are never hidden.
            if (statusBarNotification != null && (statusBarNotification.getNotification().flags & 2) == 0) {
                try {
                    // Both the global switch and membership of the package in the hide list are
                    // required.
                    if (CleanerPref.INSTANCE.getNotificationHideEnabled() && CleanerPref.INSTANCE.getNotificationHideList().contains(statusBarNotification.getPackageName())) {
                        // "android.title" and "android.text" are the standard title and text
                        // extras. toString flattens any styled CharSequence, and a missing extra
                        // becomes "".
                        Object obj = statusBarNotification.getNotification().extras.get("android.title");
                        String title = obj != null ? obj.toString() : null;
                        if (title == null) {
                            title = "";
                        }
                        Object obj2 = statusBarNotification.getNotification().extras.get("android.text");
                        String content = obj2 != null ? obj2.toString() : null;
                        if (content == null) {
                            content = "";
                        }
                        // A when of 0 means the poster set no time, so the current time is used
                        // instead.
                        long when = statusBarNotification.getNotification().when == 0 ? System.currentTimeMillis() : statusBarNotification.getNotification().when;
                        Log.d("NLService", "onNotificationPosted: notification info : title = " + title + ", content = " + content + ", time = " + when + ", from = " + statusBarNotification.getPackageName());
                        // A notification whose title and text are both empty is neither recorded
                        // nor cancelled, and it stays visible.
                        if (title.length() != 0 || content.length() != 0) {
                            NotificationInfo block = new NotificationInfo(statusBarNotification, title, content, when, null);
                            EmptyContext emptyContext = EmptyContext.INSTANCE;
                            // 3 & 1 is 1, so the context is EmptyContext. 3 & 2 is 2, so mode is 1
                            // and a PassiveObserver is started below.
                            EmptyContext context = (3 & 1) != 0 ? emptyContext : null;
                            int mode;
                            if ((3 & 2) != 0) {
                                mode = 1;
                            } else {
                                mode = 0;
                            }
                            // start the background task with the merged context
                            CoroutineContext merged = Utils.mergeContext(emptyContext, context, true);
                            DefaultScope defaultContext = DefaultSettings.defaultDispatcher;
                            if (merged != defaultContext && merged.get(ServiceKeys.KEY) == null) {
                                merged = merged.plus(defaultContext);
                            }
                            if (mode == 0) {
                                throw null;
                            }
                            ObserverBase task;
                            if (mode == 2) {
                                task = new ActiveObserver(merged, block);
                            } else {
                                task = new PassiveObserver(merged, true);
                            }
                            task.start(mode, task, block);
                            // The intent is saved before cancelling, so that a later
                            // "action_clicked" carrying this key can still open the notification's
                            // original target.
                            PendingIntent pendingIntent = statusBarNotification.getNotification().contentIntent;
                            if (pendingIntent != null) {
                                this.pendingIntents.put(statusBarNotification.getKey(), pendingIntent);
                            }
                            cancelNotification(statusBarNotification.getKey());
                            String tipServiceTag = NotificationHiddenTipService.TAG;
                            com.bumptech.glide.d_2.E(this, "action_notification_hidden_tip");
                        }
                    }
                } catch (Exception e2) {
                    // Any failure while reading preferences or extras is only printed. The refresh
                    // below still runs.
                    e2.printStackTrace();
                }
            }
            // Runs for every notification from another package, whether it was hidden or not.
            AliveManager.refresh(this, false);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int i2, int i3) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // Hash values select the branch first, and the equals call confirms the exact action
            // string.
            int hashCode = action.hashCode();
            if (hashCode != -1055187170) {
                if (hashCode == 1351762802 && action.equals("action_hide_by_package")) {
                    // A missing package extra becomes "", which matches no notification's package.
                    String stringExtra = intent.getStringExtra("extra_pkg_name");
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    StatusBarNotification[] activeNotifications = getActiveNotifications();
                    if (activeNotifications != null) {
                        ArrayList arrayList = new ArrayList();
                        for (StatusBarNotification statusBarNotification : activeNotifications) {
                            if (Objects.equals(statusBarNotification.getPackageName(), stringExtra)) {
                                arrayList.add(statusBarNotification);
                            }
                        }
                        // Matches are collected first and then replayed. onNotificationPosted
                        // applies its own filters again, so only packages on the hide list with
                        // hiding enabled are cancelled.
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            StatusBarNotification statusBarNotification2 = (StatusBarNotification) it.next();
                            onNotificationPosted(statusBarNotification2);
                        }
                    }
                }
            } else if (action.equals("action_clicked")) {
                String stringExtra2 = intent.getStringExtra("extra_notification_key");
                if (stringExtra2 == null) {
                    stringExtra2 = "";
                }
                // Used as the fallback whenever no cached intent exists or sending it fails.
                PendingActionRunner pendingActionRunner = new PendingActionRunner(1, intent, this);
                // A missing key ("") or an evicted entry yields null, which leads straight to the
                // fallback.
                PendingIntent pendingIntent = (PendingIntent) this.pendingIntents.get(stringExtra2);
                if (pendingIntent != null) {
                    Log.d("NLService", "onStartCommand: try send pending intent");
                    try {
                        // send throws if the sender has cancelled the intent. That case also runs
                        // the fallback.
                        pendingIntent.send();
                    } catch (Exception e2) {
                        Log.d("NLService", "onStartCommand: send pending intent fail, error is " + e2);
                        pendingActionRunner.run();
                    }
                } else {
                    pendingActionRunner.run();
                }
            }
        }
        return super.onStartCommand(intent, i2, i3);
    }

    static {
        new CleanerDatabaseHolder(10, 0);
        state = 1;
    }
}
