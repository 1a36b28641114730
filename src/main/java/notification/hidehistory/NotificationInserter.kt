/*
 * Passes a copy of the item's stored row to the DAO's insert, taking every column from the item
 * except the sixth. The sixth is the deleted column read by the history query, and it is set to
 * true, so a row stored this way fails that query's deleted = 0 filter.
 */
package notification.hidehistory

import app.notification.history.NotificationHistoryItem
import app.packages.CleanerDatabaseHolder
import app.storage.dao.NotificationHistoryEntity

internal suspend fun NotificationHideFragment.insertNotification(item: NotificationHistoryItem) {
    CleanerDatabaseHolder.getDatabase().notificationHistoryDao()
        .insert(
            listOf(
                NotificationHistoryEntity(
                    item.historyDb.key,
                    item.historyDb.packageName,
                    item.historyDb.notificationTitle,
                    item.historyDb.notificationContent,
                    item.historyDb.notificationTime,
                    true,
                    item.historyDb.notificationTimeStr,
                    item.historyDb.systemApp,
                    item.historyDb.appName,
                )
            )
        )
}
