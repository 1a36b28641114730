/*
 * Fills in device info sections of the activity, with the branch picked by kind: 0 writes the
 * screen name, size and refresh rate, 1 hides the ROM section, and any other value shows the
 * sensor count and sets a click handler on the sensor row. It is a Runnable, so the caller chooses
 * the thread it runs on.
 */
package app.deviceinfo

import android.content.Context
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorManager
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.velvonor.cleaner.R
import com.velvonor.cleaner.biz.device_info.DeviceInfoActivity
import kotlin.math.pow

class DeviceInfoRunnable(
    private val activity: DeviceInfoActivity,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = windowManager.defaultDisplay
                val screenSize = Point()
                val metrics = DisplayMetrics()
                // getRealSize reports the full display size, without taking system decorations
                // away.
                display.getRealSize(screenSize)
                display.getRealMetrics(metrics)
                // Pixels divided by dpi gives inches per axis, so this is the diagonal in inches;
                // for example 1080/400 = 2.7 and 2340/400 = 5.85 give a diagonal of about 6.44.
                val diag = kotlin.math.sqrt(
                    (screenSize.x.toDouble() / metrics.xdpi.toDouble()).pow(2.0) +
                            (screenSize.y.toDouble() / metrics.ydpi.toDouble()).pow(2.0)
                ).toFloat()

                val titleTv = activity.findViewById<TextView>(R.id.screen_info_title)
                titleTv?.text = display.name

                val sizeTv = activity.findViewById<TextView>(R.id.screen_info_size)
                sizeTv?.text = String.format(
                    activity.getString(R.string.screen_size_template),
                    diag,
                    screenSize.x,
                    screenSize.y
                )

                val fpsTv = activity.findViewById<TextView>(R.id.screen_info_fps)
                // toInt truncates the rate, so 59.94 Hz is shown as 59 fps.
                fpsTv?.text = "${display.refreshRate.toInt()} fps"
            }

            1 -> {
                val romRoot = activity.findCachedView(R.id.rom_info)
                romRoot?.visibility = View.GONE
            }

            else -> {
                val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val sensorNumTv = activity.findViewById<TextView>(R.id.sensor_info_num)
                if (sensorNumTv != null) {
                    // The text is "0" only if the list or its size comes back null.
                    sensorNumTv.text = sensorManager.getSensorList(Sensor.TYPE_ALL)?.size?.toString() ?: "0"
                }

                val sensorRoot = activity.findViewById<View>(R.id.sensor_info)
                // The click listener gets kind 2 along with the activity.
                sensorRoot.setOnClickListener(DeviceInfoClickListener(activity, 2))
            }
        }
    }
}
