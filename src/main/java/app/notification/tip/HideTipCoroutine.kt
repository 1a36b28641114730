/*
 * Suspending helper that returns the notification built by createTipNotification for this service.
 */
package app.notification.tip

import android.app.Notification
import com.velvonor.cleaner.biz.notification_hide.tip.NotificationHiddenTipService

internal suspend fun NotificationHiddenTipService.hideTipCoroutine(): Notification {
    return NotificationHiddenTipService.createTipNotification(this)
}
