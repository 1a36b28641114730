/*
 * Loads per-app notification counts for the filter's time window and publishes them to liveData as
 * OverviewBean rows. The query covers every app or, when filter.allApp is false, is narrowed by
 * the filter's system-app flag. Each row is paired with its ApplicationInfo and label. The filter
 * and sort are stored on QueryState before the query, so a call that finishes after a newer one
 * has started drops its result.
 */
package app.notification.chart

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.labels.AppLabels
import app.packages.CleanerDatabaseHolder
import app.statistics.FilterArgument
import app.statistics.OverviewBean
import app.storage.dao.NotificationStatisticsQueryResult1
import com.velvonor.cleaner.CleanerApp

suspend fun QueryState.appListLoader(
    filter: FilterArgument,
    sortByCount: Boolean
) {
    // These fields are written first so the check near the end can tell whether another call
    // replaced them while this one was querying; if so, only the newest call posts.
    this.filter = filter
    this.sortByCount = sortByCount
    val (startTime, endTime) = com.bumptech.glide.e_2.d(filter.selectedTime)

    val dao = CleanerDatabaseHolder.getDatabase().notificationDao()
    val results = if (filter.allApp) {
        // The DAO orders by count for 1 and by time for 0, both descending.
        dao.groupByPackageSince(startTime, endTime, if (sortByCount) 1 else 0)
    } else {
        dao.groupByPackageAndSystemApp(
            startTime,
            endTime,
            if (sortByCount) 1 else 0,
            if (filter.sysApp) 1 else 0
        )
    }
    val beanList = (results as Array<NotificationStatisticsQueryResult1>).map { result ->
        val packageManager = CleanerApp.instance!!.packageManager
        // An app that has been uninstalled since its notifications were recorded throws
        // NameNotFoundException, so info is null and the label falls back to what AppLabels
        // derives from the package name and row.
        val info: ApplicationInfo? = try {
            packageManager.getApplicationInfo(
                result.packageName,
                0
            )
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        OverviewBean(
            result.packageName,
            result.count,
            result.notificationTime,
            AppLabels.getAppLabel(result.packageName, info, result),
            info
        )
    }.toList()
    // check weather changed.
    if (filter != this.filter || sortByCount != this.sortByCount) {
        // data has changed.
        return
    }
    // postValue may be called from any thread; LiveData delivers the value on the main thread.
    liveData.postValue(beanList)
}
