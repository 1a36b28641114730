/*
 * A foreground service that keeps an ongoing notification with quick-entry RemoteViews. Each start
 * command creates the "notification_service" channel where channels are supported and calls
 * startForeground with the notification from buildNotification. It then makes two calls into d_2,
 * and starts the core through CoreStarter when the action is "start_core". Failures while creating
 * the channel or entering the foreground are caught and ignored, so the remaining steps still run.
 */
package com.velvonor.cleaner.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.velvonor.cleaner.CleanerApp
import com.velvonor.cleaner.R
import com.velvonor.cleaner.biz.splash.SplashActivity
import core.CoreHelper
import intent.PendingIntentFlags
import platform.Versions
import app.util.AppUtils
import app.cleaner.ui.BaseService
import starter.CoreStarter

class NotificationService : BaseService() {

    companion object {
        val notificationToolsTitle =
            CleanerApp.get().getString(R.string.notification_tools)
        val notificationManager =
            CleanerApp.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val helper = CoreHelper()

    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true removes the foreground notification as well as leaving the foreground
        // state.
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Versions.supportsChannels) {
            val notificationChannel = NotificationChannel(
                "notification_service", notificationToolsTitle,
                NotificationManager.IMPORTANCE_LOW
            )
            notificationChannel.enableLights(false)
            notificationChannel.enableVibration(false)
            notificationChannel.vibrationPattern = longArrayOf(0L)
            notificationChannel.setShowBadge(false)
            try {
                notificationManager.createNotificationChannel(notificationChannel)
            } catch (e: Exception) {
            }
        }
        try {
            // This runs on every start command, so each call rebuilds the notification and
            // refreshes it under the same id.
            startForeground(20200215, buildNotification())
        } catch (e: Exception) {
        }

        // hooks of WidgetProvider and Overview41WidgetProvider
        com.bumptech.glide.d_2.H(this)
        com.bumptech.glide.d_2.G()

        // A null intent skips this step but still gets the channel, the foreground notification
        // and the d_2 calls above.
        if (intent?.action == "start_core") {
            CoreStarter.start(this, true)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    fun buildNotification(): Notification {
        // Tapping the notification opens SplashActivity with from=from_noti under request code 23.
        val contentIntent = PendingIntent.getActivity(
            this,
            23,
            Intent(this, SplashActivity::class.java).putExtra("from", "from_noti"),
            PendingIntentFlags.of(PendingIntent.FLAG_UPDATE_CURRENT)
        )

        val contentTitle = CleanerApp.get().getString(R.string.app_name)

        val rw = AppUtils.buildQuickEntranceViews(this, 1)

        val builder = NotificationCompat.Builder(this, "notification_service")
        builder.setSmallIcon(R.drawable.ic_noti_small)
        builder.setAutoCancel(false)
        builder.setContentTitle(contentTitle)
        builder.setContentText(contentTitle)
        builder.setShowWhen(true)
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE)
        builder.setOngoing(true)
        builder.setOnlyAlertOnce(true)
        builder.setContentIntent(contentIntent)
        builder.setDefaults(8)
        builder.setCustomContentView(rw)
        builder.setVibrate(longArrayOf(0L))

        // expanded layout
        if (Versions.supportsBigContentView) {
            // The same RemoteViews instance serves as both the collapsed and the expanded layout,
            // so both show identical content.
            builder.setCustomBigContentView(rw)
        }

        return builder.build()
    }
}
