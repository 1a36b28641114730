package notification.hidehistory

import app.notification.history.NotificationHistoryItem
import app.packages.CleanerDatabaseHolder
import app.storage.dao.NotificationHistoryEntity

/**
 * Writes a copy of the item's record with deleted = true, so the history query, which keeps only
 * deleted = 0 rows, no longer returns it. All other fields are copied unchanged.
 */
internal suspend fun NotificationHideFragment.insertNotification(item: NotificationHistoryItem) {
    CleanerDatabaseHolder.getDatabase().notificationHistoryDao()
        .insert(
            listOf(
                NotificationHistoryEntity(
                    key = item.historyDb.key,
                    packageName = item.historyDb.packageName,
                    notificationTitle = item.historyDb.notificationTitle,
                    notificationContent = item.historyDb.notificationContent,
                    notificationTime = item.historyDb.notificationTime,
                    deleted = true,
                    notificationTimeStr = item.historyDb.notificationTimeStr,
                    systemApp = item.historyDb.systemApp,
                    appName = item.historyDb.appName,
                )
            )
        )
}
