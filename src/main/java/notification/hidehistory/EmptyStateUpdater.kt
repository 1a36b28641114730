package notification.hidehistory

import app.packages.CleanerDatabaseHolder

/**
 * showStatistics is true only at zero DAO count. No menu refresh once detached.
 */
internal suspend fun NotificationHideFragment.updateEmptyState() {
    showStatistics = CleanerDatabaseHolder.getDatabase().notificationHistoryDao().count() == 0
    activity?.invalidateOptionsMenu()
}
