/*
 * Polls NLService.state with growing waits until it reports 2. If it never does, the code turns
 * the listener component off and on, waits again, and passes a tip action to d_2.E when the
 * service still isn't running. If the given scope is cancelled, the check ends with only a log
 * line.
 */
package app.notification

import android.content.ComponentName
import android.content.pm.PackageManager
import android.util.Log
import com.velvonor.cleaner.CleanerApp
import com.velvonor.cleaner.biz.notification_hide.NLService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

object NLServiceAliveChecker {

    private const val TAG = "NLServiceAliveChecker"

    // a status of 2 means the listener service is running
    suspend fun checkAlive(scope: CoroutineScope) {
        // Waits 500, 1000, 1500, 2000 and then 2500 ms, about 7.5 s in all, and checks after each
        // wait; reaching state 2 on any pass skips the re-activation.
        for (i in 0 until 5) {
            delay((i + 1) * 500L)
            if (scope.isActive) {
                Log.d(TAG, "run: check NLServiceAlive time $i")
                if (NLService.state == 2) {
                    return
                }
            } else {
                Log.d(TAG, "run: check NLServiceAlive canceled on for block")
                return
            }
        }
        Log.d(TAG, "tryReActiveNLService")
        tryReActiveNLService()

        delay(5000)

        if (scope.isActive) {
            if (NLService.state != 2) {
                Log.d(TAG, "onNotAlive")
                com.bumptech.glide.d_2.E(CleanerApp.get(), "action_nlservice_died_tip")
            }
        } else {
            Log.d(TAG, "run: check NLServiceAlive canceled")
        }
    }

    private fun tryReActiveNLService() {
        val componentName = ComponentName(CleanerApp.get(), NLService::class.java)
        val pm = CleanerApp.get().packageManager
        // Disabling and then re-enabling the listener component makes the system see it as
        // changed; DONT_KILL_APP keeps this process running through both calls.
        pm.setComponentEnabledSetting(
            componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        pm.setComponentEnabledSetting(
            componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

}
