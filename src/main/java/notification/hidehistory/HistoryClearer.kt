/*
 * Runs the notification-history DAO's clear call inside a coroutine.
 */
package notification.hidehistory

import app.packages.CleanerDatabaseHolder

internal suspend fun NotificationHideFragment.clearHistory() {
    CleanerDatabaseHolder.getDatabase().notificationHistoryDao()
        .clear()
}
