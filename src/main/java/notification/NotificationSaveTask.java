/*
 * Coroutine body that stores one posted notification in the notification history table. It reads
 * the key and package name from the StatusBarNotification, formats postTime as a day string, looks
 * up the app's label, and inserts one NotificationHistoryEntity inside a Room transaction. invoke
 * makes a copy bound to the continuation and runs invokeSuspend at once. Room's main-thread check
 * in invokeSuspend means the coroutine must run off the main thread.
 */
package notification;

import android.service.notification.StatusBarNotification;

import app.packages.AppInfo;
import app.packages.AppListManager;
import app.packages.CleanerDatabaseHolder;
import app.storage.dao.NotificationHistoryDao;
import app.storage.dao.NotificationHistoryEntity;
import app.util2.Utils;
import app.util3.Intrinsics;

import com.velvonor.cleaner.storage.database.CleanerDataBase;

import core.AppManagerTag;
import kotlin.Unit;

import app.coroutine.Continuation2;

import java.text.SimpleDateFormat;
import java.util.Locale;

import continuations.SuspendingLambda;

import kotlin.jvm.functions.Function2;

import model.Category;

import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationSaveTask
extends SuspendingLambda
implements Function2 {
    public final StatusBarNotification notification;
    public final String title;
    public final String text;
    /**
     * Epoch milliseconds; it is stored as given and also turned into the day string.
     */
    public final long postTime;
    public final Category category;

    public NotificationSaveTask(StatusBarNotification statusBarNotification, String string, String string2, long l, Category category, Continuation2 continuation2) {
        super(2, continuation2);
        this.notification = statusBarNotification;
        this.title = string;
        this.text = string2;
        this.postTime = l;
        this.category = category;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation2) {
        return new NotificationSaveTask(this.notification, this.title, this.text, this.postTime, this.category, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = (NotificationSaveTask)this.create((CoroutineScope)object, (Continuation2)object2);
        object2 = Unit.INSTANCE;
        ((NotificationSaveTask)object).invokeSuspend(object2);
        return object2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Utils.throwOnFailure(object);
        AppManagerTag databaseCompanion = CleanerDataBase.companion;
        // The DAO comes from the shared database instance, and its database field is used below
        // for the transaction.
        NotificationHistoryDao dao = CleanerDatabaseHolder.getDatabase().notificationHistoryDao();
        StatusBarNotification statusBarNotification = this.notification;
        String string = statusBarNotification.getKey();
        Intrinsics.checkNotNullExpressionValue(string, "it.key");
        String string2 = statusBarNotification.getPackageName();
        Intrinsics.checkNotNullExpressionValue(string2, "it.packageName");
        String title = this.title;
        String text = this.text;
        long l = this.postTime;
        String string3;
        try {
            Locale locale = Locale.getDefault();
            // The pattern yyyy-MM-dd gives a four-digit year, a two-digit month and a two-digit
            // day joined by hyphens, computed in the default time zone.
            string3 = new SimpleDateFormat("yyyy-MM-dd", locale).format(Long.valueOf(l));
            Intrinsics.checkNotNullExpressionValue(string3, "SimpleDateFormat(format,\u2026.getDefault()).format(ms)");
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // A formatting failure does not stop the save: the row is still written, with an empty
            // day string.
            string3 = "";
        }
        boolean bl = this.category.value;
        AppManagerTag appManagerTag = AppListManager.instanceHolder;
        AppListManager appListManager = com.bumptech.glide.d_2.q();
        String string4 = statusBarNotification.getPackageName();
        Intrinsics.checkNotNullExpressionValue(string4, "it.packageName");
        // findApp returns null for a package it does not know, and the row then stores a null
        // label instead of failing.
        AppInfo appInfo = appListManager.findApp(string4);
        String label = appInfo != null ? appInfo.label : null;
        // Field order is key, package, title, text, postTime, a false flag, day string, category
        // value, label; the title and text are passed through unchecked.
        NotificationHistoryEntity entity = new NotificationHistoryEntity(string, string2, title, text, l, false, string3, bl, label);
        RoomDatabase database = dao.database;
        // Room throws here if this runs on the main thread, before any transaction is opened.
        database.assertNotMainThread();
        // The insert is committed only if setTransactionSuccessful runs; if insert throws,
        // endTransaction in the finally block rolls back and the exception propagates.
        database.beginTransaction();
        try {
            dao.__insertionAdapterOfNotificationHistoryEntity.insert(entity);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
