package notification.hidehistory

import app.packages.CleanerDatabaseHolder

/**
 * hideStatistics is true only at zero DAO count. No menu refresh once detached.
 */
internal suspend fun NotificationHideFragment.updateEmptyState() {
    hideStatistics = CleanerDatabaseHolder.getDatabase().notificationHistoryDao().count() == 0
    activity?.invalidateOptionsMenu()
}
