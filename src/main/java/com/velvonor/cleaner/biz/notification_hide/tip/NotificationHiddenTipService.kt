/*
 * Builds notifications on the "notification_hide_tip_service" channel in response to start
 * intents. Action "action_notification_hidden_tip" runs scheduleTipCoroutine in a main-thread
 * scope owned by job. createTipNotification turns the history table into an ongoing tip: the count
 * of undeleted rows plus the icons of up to three recent packages, shown in custom views. Action
 * "action_nlservice_died_tip" creates the channel, posts a dismissible notification that opens
 * NLServiceReActiveDialogActivity, and then stops the service.
 */
package com.velvonor.cleaner.biz.notification_hide.tip

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.CancellationSignal
import androidx.core.app.NotificationCompat
import androidx.room.RoomSQLiteQuery
import com.velvonor.cleaner.CleanerApp
import com.velvonor.cleaner.R
import com.velvonor.cleaner.biz.notification_hide.alive.NLServiceReActiveDialogActivity
import app.util3.CommonUtils
import database.DatabaseProvider
import history.HistoryQueryCallable
import intent.PendingIntentFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import platform.Versions
import app.util.AppUtils
import app.cleaner.ui.BaseService
import app.notification.tip.scheduleTipCoroutine
import notification.hidehistory.NotificationHideFragment as NotificationHideSettingsDialog

class NotificationHiddenTipService : BaseService() {

    /**
     * Parent of the coroutines launched through scope; cancelling it in onDestroy cancels them.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    companion object {
        const val TAG = "NotificationHiddenTipService"

        // Resolved once, when the companion is first loaded, and used as the channel name.
        @JvmField
        val notificationToolsTitle =
            CleanerApp.get().getString(R.string.notification_tools)
        val notificationManager =
            CleanerApp.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Returns the built notification without posting it.
        suspend fun createTipNotification(context: NotificationHiddenTipService): Notification {
            val dao = DatabaseProvider.get().notificationHistoryDao()

            // count of history entries not yet deleted
            val countQuery = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM NOTIFICATION_HISTORY WHERE deleted = 0", 0
            )
            // The callable's result is cast to Number, so any other result type throws
            // ClassCastException here.
            val hiddenCount = (CommonUtils.execute(
                dao.database,
                CancellationSignal(),
                HistoryQueryCallable(dao, countQuery, 5)
            ) as Number).toInt()

            // get package names
            val packagesQuery = RoomSQLiteQuery.acquire(
                "SELECT DISTINCT packageName FROM NOTIFICATION_HISTORY ORDER BY notificationTime DESC LIMIT ?",
                1
            )
            // Binds LIMIT to 3, so at most three distinct package names are returned.
            packagesQuery.bindLong(1, 3)
            val packageNames = CommonUtils.execute(
                dao.database,
                CancellationSignal(),
                HistoryQueryCallable(dao, packagesQuery, 7)
            ) as Array<*>
            // get icon
            val icons = packageNames
                .mapNotNull {
                    // Uninstalled packages throw NameNotFoundException and are dropped, so three
                    // names with one uninstalled leave two icons; null bitmaps are also dropped by
                    // the second mapNotNull.
                    try {
                        context.packageManager
                            .getApplicationInfo(it as String, 0).loadIcon(context.packageManager)
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                }
                .mapNotNull {
                    CommonUtils.drawableToBitmap(it, Point(it.intrinsicWidth, it.intrinsicHeight))
                }

            val notifyIntent = com.bumptech.glide.d_2.r(
                context, NotificationHideSettingsDialog::class.java, null
            )
            notifyIntent.putExtra("notification", true)

            // Request code 4 separates this PendingIntent from those using codes 5 and 23, and
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing match.
            val contentPendingIntent = PendingIntent.getActivity(
                context,
                4,
                notifyIntent,
                PendingIntentFlags.of(PendingIntent.FLAG_UPDATE_CURRENT)
            )

            val contentTitle =
                CleanerApp.get().getString(R.string.app_name)

            val builder = NotificationCompat.Builder(context, "notification_hide_tip_service")
            builder.setSmallIcon(R.drawable.ic_noti_small)
            // The notification is not auto-cancelled and is ongoing, so tapping or swiping leaves
            // it in place; setOnlyAlertOnce keeps reposts under the same id silent.
            builder.setAutoCancel(false)
            builder.setContentTitle(contentTitle)
            builder.setContentText(contentTitle)
            builder.setShowWhen(true)
            builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
            builder.setOngoing(true)
            builder.setOnlyAlertOnce(true)
            builder.setContentIntent(contentPendingIntent)
            builder.setDefaults(8)

            // set custom view
            builder.setCustomContentView(
                AppUtils.buildHideTipViews(hiddenCount, ArrayList(icons), contentPendingIntent, true)
            )

            // expanded layout
            if (Versions.supportsBigContentView) {
                // The collapsed and expanded views differ only in the final flag, which is true
                // for the collapsed one; each view gets its own copy of the icon list.
                builder.setCustomBigContentView(
                    AppUtils.buildHideTipViews(hiddenCount, ArrayList(icons), contentPendingIntent, false)
                )
            }
            builder.setVibrate(longArrayOf(0L))
            return builder.build()
        }
    }

    /**
     * Registers the low-importance channel used by both notifications, with lights, vibration and
     * badge turned off; returns at once where channels are unsupported.
     */
    fun createNotificationChannel() {
        if (!Versions.supportsChannels) {
            return
        }

        val notificationChannel = NotificationChannel(
            "notification_hide_tip_service", notificationToolsTitle,
            NotificationManager.IMPORTANCE_LOW
        )

        notificationChannel.enableLights(false)
        notificationChannel.enableVibration(false)
        notificationChannel.vibrationPattern = longArrayOf(0L)
        notificationChannel.setShowBadge(false)

        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Cancels job before the base class tears down, which stops any scheduleTipCoroutine that is
     * still running.
     */
    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // A null intent or any other action does nothing and falls through to the base class
        // result.
        when (intent?.action) {
            "action_notification_hidden_tip" -> {
                // Launched on the main dispatcher under job, so it ends with the service.
                scope.launch {
                    scheduleTipCoroutine()
                }
            }
            "action_nlservice_died_tip" -> {
                // The channel is created first because a notification posted to a missing channel
                // is not shown where channels are required.
                createNotificationChannel()
                val activityIntent = Intent(
                    this,
                    NLServiceReActiveDialogActivity::class.java
                )
                activityIntent.putExtra("notification", true)
                val activityPendingIntent = PendingIntent.getActivity(
                    this, 5, activityIntent,
                    PendingIntentFlags.of(PendingIntent.FLAG_UPDATE_CURRENT)
                )

                val notificationTitle =
                    CleanerApp.get().getString(R.string.notification_service)
                val notificationMessage =
                    getString(R.string.nlservice_died_notification_content)

                val builder = NotificationCompat.Builder(this, "notification_hide_tip_service")
                builder.setSmallIcon(R.drawable.ic_noti_small)
                // Auto-cancel lets a tap dismiss the notification; the message shows as subtext
                // and in full through BigTextStyle.
                builder.setAutoCancel(true)
                builder.setContentTitle(notificationTitle)
                builder.setContentText(notificationTitle)
                builder.setSubText(notificationMessage)
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(notificationMessage)
                builder.setStyle(bigTextStyle)
                builder.setShowWhen(true)
                builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
                builder.setContentIntent(activityPendingIntent)
                builder.setDefaults(8)
                builder.setVibrate(longArrayOf(0L))
                val notification = builder.build()
                // A fixed id makes repeated posts replace one notification rather than stack.
                notificationManager.notify(20210730, notification)
                stopSelf()
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

}
