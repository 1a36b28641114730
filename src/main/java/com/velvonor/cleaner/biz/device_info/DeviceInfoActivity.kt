/*
 * Shows a device information screen: brand, model name, OS name and version, battery level, and
 * further data loaded by DeviceUtils. initData sets the status-bar icon contrast from the night
 * mode and fills in the fixed text. It also starts background loads for the device name and the
 * rest of the info, decides whether the card for a separate device-info app stays visible, and
 * tints icons with CleanerPref's primary color. Two ACTION_BATTERY_CHANGED receivers are
 * registered when the window attaches and removed when it detaches, so battery text only updates
 * while attached.
 */
package com.velvonor.cleaner.biz.device_info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.BatteryManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.c_2
import com.velvonor.cleaner.CleanerApp
import com.velvonor.cleaner.R
import com.velvonor.cleaner.storage.CleanerPref

import app.deviceinfo.DeviceInfoClickListener
import app.deviceinfo.DeviceUtils
import app.ui.DispatchReceiver

import graphics.DrawableUtils

import app.util3.j_2

import kotlinx.coroutines.launch

import app.cleaner.misc2.ThreadUtils

import org.json.JSONException
import org.json.JSONObject

import pro.ProManager

import sdkinfo.ApiIconMapper

import theme.ColorStateListHelper

import app.cleaner.ui.BaseActivity

import xd.d0_2

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class DeviceInfoActivity : BaseActivity() {

    override fun isFinishOnHome() = false

    override fun useToolbar(): Boolean {
        return false
    }

    override fun useColorToolbar(): Boolean {
        return false
    }

    /**
     * Does nothing when the id is not in the layout; otherwise it replaces the view's background
     * with a tinted copy, using the color c_2.w returns for 0.75f and the primary color.
     */
    fun tintIconBackground(id: Int) {
        val v = findViewById<View>(id) ?: return
        v.background = DrawableUtils.tint(v.background, c_2.w(0.75f, CleanerPref.INSTANCE.colorPrimary))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_info
    }

    override fun initData() {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // light status bar icons unless the app is currently in night mode
        val isDarkMode = when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> false
            AppCompatDelegate.MODE_NIGHT_YES -> true
            // Auto-battery reads the night bit of this activity's configuration; every other
            // unlisted mode reads the night bit of the app configuration.
            AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY -> (resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            else -> (CleanerApp.instance!!.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        // Passing true asks for dark status-bar icons suited to a light bar, so day mode gets dark
        // icons and night mode gets light ones.
        controller.setAppearanceLightStatusBars(
            !isDarkMode
        )

        findViewById<TextView>(R.id.phone_info_brand)?.text = Build.BRAND
        findViewById<TextView>(R.id.phone_info_name)?.let { tv_phone_info_name ->
            // set device name
            val deviceJson = CleanerPref.INSTANCE.cachedDeviceNameJson
            if (!TextUtils.isEmpty(deviceJson)) {
                val nameJson = CleanerPref.INSTANCE.cachedDeviceNameJson
                // The cached JSON's "name" is URL-decoded, so {"name":"Phone%20X+2"} shows "Phone
                // X 2". A missing "name" falls back to Build.MODEL, which is decoded too, while
                // invalid JSON or a malformed % escape (IllegalArgumentException) shows
                // Build.MODEL unchanged.
                val codeName =
                    if (nameJson != null && nameJson.isNotEmpty()) {
                        try {
                            val obj = JSONObject(nameJson)
                            URLDecoder.decode(obj.optString("name", Build.MODEL), "utf-8")
                        } catch (e: JSONException) {
                            Build.MODEL
                        } catch (e: UnsupportedEncodingException) {
                            Build.MODEL
                        } catch (e: IllegalArgumentException) {
                            Build.MODEL
                        }
                    } else {
                        Build.MODEL
                    }
                tv_phone_info_name.text = codeName
            } else {
                // With nothing cached, the model is shown at once and DeviceUtils.loadDeviceName
                // runs with this view on ThreadUtils.executor, so that call does not hold up the
                // screen.
                tv_phone_info_name.text = Build.MODEL
                ThreadUtils.executor.submit(Runnable {
                    DeviceUtils.loadDeviceName(this, tv_phone_info_name)
                })
            }
        }
        findViewById<TextView>(R.id.system_info_name)?.text =
            ApiIconMapper.osName(Build.VERSION.SDK_INT, CleanerApp.instance!!)
        findViewById<TextView>(R.id.system_info_version)?.text =
            ApiIconMapper.osVersion(Build.VERSION.SDK_INT, CleanerApp.instance!!)

        // lifecycleScope ties this coroutine to the activity's lifecycle, so the info load is
        // cancelled when the activity is destroyed; it runs on the dispatcher passed as d0_2.b.
        lifecycleScope.launch(d0_2.b) {
            DeviceUtils.loadDeviceInfo(this@DeviceInfoActivity)
        }

        val clickInfoApp: DeviceInfoClickListener = DeviceInfoClickListener(this, 0)
        // Once j_2.n returns true for that package name, the preference is cleared for good, so
        // later visits hide the card without checking again.
        var showDevInfoApp = CleanerPref.INSTANCE.showDevInfoAppInFunction
        if (showDevInfoApp && j_2.n(this, "com.example.deviceinfo")) {
            CleanerPref.INSTANCE.showDevInfoAppInFunction = false
            showDevInfoApp = false
        }
        // The card and its download button only get click handlers for non-pro users whose flag is
        // still set; otherwise the card and its shadow are removed and the scroll view's bottom
        // margin is zeroed.
        if (!ProManager.instance.isPro() && showDevInfoApp) {
            findViewById<View?>(R.id.dev_download)?.setOnClickListener(clickInfoApp)
            findViewById<View?>(R.id.deviceinfo_container)?.setOnClickListener(clickInfoApp)
        } else {
            findViewById<View?>(R.id.deviceinfo_container)?.setVisibility(View.GONE)
            findViewById<View?>(R.id.shadow)?.setVisibility(View.GONE)
            val scrollView = findViewById<View?>(R.id.scrollView)
            val layoutParams =
                scrollView?.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = 0
        }
        findViewById<ImageView?>(R.id.iv_os_mode)?.let {
            it.setImageDrawable(
                DrawableUtils.tint(it.drawable, CleanerPref.INSTANCE.colorPrimary)
            )
        }
        findViewById<ImageView?>(R.id.iv_phone_mode)?.let {
            it.setImageDrawable(
                DrawableUtils.tint(it.drawable, CleanerPref.INSTANCE.colorPrimary)
            )
        }
        // These four icon backgrounds get tintIconBackground's derived tint, while the two mode
        // images above take the primary color directly.
        tintIconBackground(R.id.cpu_info_icon)
        tintIconBackground(R.id.screen_info_icon)
        tintIconBackground(R.id.sensor_info_icon)
        tintIconBackground(R.id.apps_icon)
        (findViewById<View?>(R.id.scrollView) as ScrollView?)?.let {
            ColorStateListHelper.tintScrollView(it, CleanerPref.INSTANCE.colorPrimary)
        }
    }

    val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Shows the raw EXTRA_LEVEL value with a percent sign; an intent without that extra
            // shows "0%".
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            findViewById<TextView?>(R.id.battery_info_level)?.text = "$level%"
        }
    }

    /** Fills the battery card: voltage, temperature, charging state and level (kind 14 and up). */
    val batteryCardReceiver = DispatchReceiver(14, this)

    /**
     * The receivers are registered on window attach and removed on detach, so their lifetime
     * follows the window.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // ACTION_BATTERY_CHANGED is sticky, so each registerReceiver call delivers the current
        // battery intent at once and both cards fill without waiting for a change.
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryReceiver, filter)
        registerReceiver(batteryCardReceiver, filter)
    }

    /**
     * Paired with onAttachedToWindow; exceptions from unregisterReceiver, such as for a receiver
     * that is not registered, are ignored.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            unregisterReceiver(batteryReceiver)
            unregisterReceiver(batteryCardReceiver)
        } catch (ignore: Exception) {
        }
    }

    /**
     * getOrPut keeps only non-null results, so an id missing from the layout is looked up again on
     * every call rather than cached as null.
     */
    private val viewCache = HashMap<Int, View?>()

    /** findViewById through a cache, for the loaders that update the same views again and again. */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    companion object {

        const val NO_FLAGS = 0
    }
}
