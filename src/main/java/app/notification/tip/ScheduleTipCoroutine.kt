/*
 * Runs showTipCoroutine on the main dispatcher, whatever context the caller is in.
 */
package app.notification.tip

import com.velvonor.cleaner.biz.notification_hide.tip.NotificationHiddenTipService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NotificationHiddenTipService.scheduleTipCoroutine() {
    withContext(Dispatchers.Main) {
        showTipCoroutine()
    }
}
