/*
 * Counts NOTIFICATION_HISTORY rows with deleted = 0 and stops the service when there are none.
 * Otherwise it builds the tip notification on the IO dispatcher and moves the service to the
 * foreground with it.
 */
package app.notification.tip

import android.os.CancellationSignal
import app.packages.CleanerDatabaseHolder
import app.storage.dao.QueryCallable
import com.velvonor.cleaner.biz.notification_hide.tip.NotificationHiddenTipService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sql.SqlStatement
import graphics.DrawableUtils

internal suspend fun NotificationHiddenTipService.showTipCoroutine() {
    val dao = CleanerDatabaseHolder.database().notificationHistoryDao()
    val query = SqlStatement.acquire(0, "SELECT COUNT(*) FROM NOTIFICATION_HISTORY WHERE deleted = 0")
    val signal = CancellationSignal()
    val count: Int = DrawableUtils.execute(dao.database, signal, QueryCallable(dao, query, 5))
    if (count == 0) {
        stopSelf()
        return
    }
    val notification = withContext(Dispatchers.IO) {
        hideTipCoroutine()
    }
    // From Android 8 a foreground notification needs an existing channel, so the channel is
    // created before startForeground.
    createNotificationChannel()
    try {
        startForeground(20210729, notification)
    } catch (e: Exception) {
        // starting in the foreground may be refused by the system
    }
}
