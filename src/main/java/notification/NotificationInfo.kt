/*
 * Builds one history record for a hidden notification inside a suspend body and writes it through
 * the database's notification history DAO. invoke only forwards the coroutine receiver and
 * continuation to that body, so all the work happens when the coroutine runs it.
 */
package notification

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.service.notification.StatusBarNotification
import app.storage.dao.NotificationHistoryEntity
import com.velvonor.cleaner.storage.database.CleanerDataBase
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * The job NLService starts for a notification it hid: stores it as a history row (not deleted),
 * with its day string, whether its app is a system app and the app's label.
 */
class NotificationInfo(
    val notification: StatusBarNotification,
    val title: String,
    val content: String,
    val time: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<Any?, Continuation<Unit>, Any?> {

    private val body: suspend (Any?) -> Unit = {
        val packageName = notification.packageName
        val packageManager = appPackageManager()
        val info: ApplicationInfo? = try {
            // With no application instance the package manager is null, so info stays null:
            // systemApp is then false and the label null.
            packageManager?.getApplicationInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that is no longer installed is still stored, just without a label or
            // system flag, instead of failing the insert.
            null
        }
        val systemApp = info != null && (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0
        val label = if (info != null && packageManager != null) info.loadLabel(packageManager).toString() else null
        val day = try {
            // The epoch millis are formatted as year-month-day in the device locale; if formatting
            // throws, the day string is empty.
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time)
        } catch (e: Exception) {
            ""
        }
        CleanerDataBase.instance.notificationHistoryDao().insert(
            listOf(NotificationHistoryEntity(notification.key, packageName, title, content, time, false, day, systemApp, label))
        )
    }

    private fun appPackageManager(): PackageManager? =
        com.velvonor.cleaner.CleanerApp.instance?.packageManager

    /**
     * A one-argument suspend lambda is also a function of that argument plus a continuation, so
     * this cast holds; the result may be the coroutine suspension marker rather than Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Continuation<Unit>): Any? =
        (body as Function2<Any?, Continuation<Unit>, Any?>).invoke(receiver, continuation)
}
