/*
 * Static helpers, reached through the companion object, build RemoteViews for the quick-entrance
 * panel and the notification-hide tip, convert dp and sp to pixels, tint the status bar, read the
 * screen width, parse container items from an XML pull parser and create a tag logger.
 * buildQuickEntranceViews calls setLaunchIntents once per button, each time with its own request
 * code. It then reads CleanerPref and BatteryReceiver to decide which badges show. The abstract
 * class implements AdCallback with empty defaults for some callbacks and leaves the rest to
 * subclasses. The companion's constant arrays and pre-built objects are created once, when the
 * companion is first used.
 */
package app.util

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.RemoteViews
import ads.AdError
import ads.AdView
import ads.ResultListener2
import app.animation2.AdCallback
import format.FileSizeFormatter
import intent.PendingIntentFlags
import app.util3.Marker
import app.cleaner.misc2.AppUtils as TemperatureUtils
import app.xml.XmlParserUtil
import batteryinfo.BatteryReceiver
import com.applovin.exoplayer2.dispatch.n_2
import com.google.android.gms.internal.ads.ga0
import com.google.android.gms.internal.ads.ny0
import com.google.android.gms.internal.ads.ox0
import com.google.android.gms.internal.ads.tq0
import com.google.android.gms.internal.ads.ux0
import com.google.android.gms.internal.ads.v0_2
import com.google.android.gms.internal.ads.yd1
import com.velvonor.cleaner.CleanerApp
import com.velvonor.cleaner.R
import com.velvonor.cleaner.biz.analyzer.AnalyzeActivity
import com.velvonor.cleaner.biz.battery.BatterySaverActivity
import com.velvonor.cleaner.biz.boost.BoostActivity
import com.velvonor.cleaner.biz.clean.CleanActivity
import com.velvonor.cleaner.biz.cpu.CoolerActivity
import com.velvonor.cleaner.biz.home.MainActivity
import com.velvonor.cleaner.biz.splash.SplashActivity
import com.velvonor.cleaner.storage.CleanerPref
import kotlin.math.roundToInt
import org.xmlpull.v1.XmlPullParser

abstract class AppUtils : AdCallback {

    companion object {

        // type 2 is the home screen widget, anything else the notification
        fun setLaunchIntents(
            context: Context,
            rv: RemoteViews,
            id: Int, requestCode: Int,
            clz: Class<*>, type: Int
        ) {

            val src = if (type == 2) {
                "widget"
            } else {
                "notification"
            }

            // getActivities starts these three as one back stack. SplashActivity, last in the
            // array, opens on top with key_delay_finish set. clz sits under it, and MainActivity
            // is the root, whose CLEAR_TASK flag wipes any existing task first.
            val intents = arrayOf(
                Intent(context, MainActivity::class.java).apply {
                    setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    putExtra("from", src)
                },
                Intent(context, clz).apply {
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("from", src)
                },
                Intent(context, SplashActivity::class.java).apply {
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("key_delay_finish", true)
                }
            )
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, and
            // matching ignores extras. Callers must therefore pass different requestCodes where
            // only "from" differs, or one entry point would overwrite the other's source.
            val pi = PendingIntent.getActivities(
                context, requestCode, intents, PendingIntentFlags.of(PendingIntent.FLAG_UPDATE_CURRENT)
            )
            rv.setOnClickPendingIntent(id, pi)
        }

        // type 1 is the notification, type 2 the home screen widget
        @JvmStatic
        fun buildQuickEntranceViews(context: Context, type: Int): RemoteViews {
            val rv = RemoteViews("com.example.cleaner", R.layout.quick_entrance_layout)

            // Request codes come in pairs per button: boost, for example, uses 8 for the
            // notification and 7 for the widget. This way the same target yields separate
            // PendingIntents on the two surfaces, and the codes 7 to 16 never collide across
            // buttons.
            setLaunchIntents(
                context, rv, R.id.boost, if (type == 1) 8 else 7,
                BoostActivity::class.java, type
            )
            rv.setTextViewText(R.id.tv_boost, context.getString(R.string.process))
            setLaunchIntents(
                context, rv, R.id.cooler, if (type == 1) 10 else 9,
                CoolerActivity::class.java, type
            )
            rv.setTextViewText(R.id.tv_cooler, context.getString(R.string.temperature))
            setLaunchIntents(
                context, rv, R.id.cleaner, if (type == 1) 12 else 11,
                CleanActivity::class.java, type
            )
            rv.setTextViewText(R.id.tv_cleaner, context.getString(R.string.string_clean))
            setLaunchIntents(
                context, rv, R.id.battery_saver, if (type == 1) 14 else 13,
                BatterySaverActivity::class.java, type
            )
            rv.setTextViewText(R.id.tv_battery, context.getString(R.string.power_opt))
            setLaunchIntents(
                context, rv, R.id.storage_analyzer, if (type == 1) 16 else 15,
                AnalyzeActivity::class.java, type
            )
            rv.setTextViewText(R.id.tv_analyzer, context.getString(R.string.analyze))

            // junks
            if (CleanerPref.INSTANCE.canDetectJunks()) {
                rv.setViewVisibility(R.id.flag_junks, View.VISIBLE)
                rv.setTextViewText(
                    R.id.flag_junks,
                    FileSizeFormatter.formatSize(CleanerPref.INSTANCE.getDetectedJunks())
                )
            } else {
                rv.setViewVisibility(R.id.flag_junks, View.GONE)
            }

            // hot cpu
            if (CleanerPref.INSTANCE.canShowHotCpu()) {
                // INVISIBLE, not GONE, keeps the icon's space in the layout while the temperature
                // text from BatteryReceiver shows in its place; the else branch reverses both
                // settings.
                rv.setViewVisibility(R.id.iv_cooler, View.INVISIBLE)
                rv.setViewVisibility(R.id.cooler_big_text, View.VISIBLE)
                rv.setTextViewText(
                    R.id.cooler_big_text,
                    TemperatureUtils.formatTemperature(
                        BatteryReceiver.batteryTemperature,
                        true
                    )
                )
            } else {
                rv.setViewVisibility(R.id.cooler_big_text, View.GONE)
                rv.setViewVisibility(R.id.iv_cooler, View.VISIBLE)
            }
            if (type == 2) {
                // The background is applied by having RemoteViews call the container's
                // setBackgroundResource by name; for the notification, the layout keeps its own
                // background.
                rv.setInt(R.id.container, "setBackgroundResource", R.drawable.bg_widget)
            }
            return rv
        }

        /**
         * Builds the notification-hide tip: flagCount fills the title's format argument, up to
         * three app icon slots are filled from appIcons, and a tap on the button fires the given
         * pendingIntent.
         */
        fun buildHideTipViews(
            flagCount: Int,
            appIcons: ArrayList<Bitmap?>,
            pendingIntent: PendingIntent,
            fixedLegacyRomIssue: Boolean
        ): RemoteViews {
            val packageName = "com.example.cleaner"
            val layoutId = R.layout.notification_hide_tip_layout
            val rv = RemoteViews(
                packageName,
                layoutId
            )
            rv.setTextViewText(
                R.id.title,
                String.format(
                    CleanerApp.get().getString(R.string.notification_hide_tip_title),
                    flagCount
                )
            )
            // When fixedLegacyRomIssue is true, the whole icon row is hidden and no bitmaps are
            // attached.
            if (fixedLegacyRomIssue) {
                rv.setViewVisibility(
                    R.id.icons_layout,
                    View.GONE
                )
            } else {
                // Slots are found by name, app_icon_1 to app_icon_3. getIdentifier returns 0 for
                // an unknown name, so such a slot is skipped. With two icons, slots 1 and 2 show
                // and slot 3 is GONE; a null entry also hides its slot.
                for (i in 0..2) {
                    val id: Int = CleanerApp.get().resources.getIdentifier(
                        "app_icon_" + (i + 1),
                        "id",
                        packageName
                    )
                    if (id > 0) {
                        val icon = appIcons.getOrNull(i)
                        if (icon == null) {
                            rv.setViewVisibility(
                                id,
                                View.GONE
                            )
                        } else {
                            rv.setViewVisibility(
                                id,
                                View.VISIBLE
                            )
                            rv.setImageViewBitmap(id, icon)
                        }
                    }
                }
            }
            rv.setOnClickPendingIntent(
                R.id.button, pendingIntent
            )
            return rv
        }

        @JvmStatic
        fun dpToPxWithResources(resources: Resources, dpValue: Float): Int {
            val metrics: DisplayMetrics = resources.getDisplayMetrics()
            return dpToPx(dpValue, metrics)
        }

        @JvmStatic
        fun dpToPx(dpValue: Float, metrics: DisplayMetrics): Int {
            // applyDimension multiplies by the display density, and the result is rounded: 10 dp
            // at density 2.75 gives 27.5, which roundToInt turns into 28.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics)
                .roundToInt()
        }

        fun spToPx(resources: Resources, spValue: Float): Int {
            val metrics: DisplayMetrics = resources.getDisplayMetrics()
            // Works like dpToPx but scales by the sp factor, which follows the user's font size
            // setting, so the same spValue can give different pixel counts.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, metrics)
                .roundToInt()
        }

        @JvmStatic
        fun applyStatusBarColor(activity: Activity, color: Int) {
            val window = activity.window ?: return
            // The translucent status and navigation flags must be cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or the window ignores statusBarColor.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            // The new flags are OR-ed into the existing visibility flags rather than replacing
            // them; the layout flags let content extend under the status bar with stable insets.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }

        @JvmStatic
        fun getScreenWidth(context: Context): Int {
            val metrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // Metrics come from the default display, so the width is in pixels and follows the
            // current orientation.
            windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        }

        // Reads the items of a container directory until its end tag is reached
        fun parseContainerItems(xpp: XmlPullParser, dirName: String, itemName: String): ny0 {
            // Each pass advances the parser by one event. An Item start tag adds one entry, and
            // the loop ends only at the END_TAG named dirName:Directory.
            var foundEndTag = false
            var items = arrayOfNulls<Any>(4)
            var count = 0
            do {
                val itemTag: String = "$dirName:Item"
                xpp.next()
                if (XmlParserUtil.isStartTag(xpp, itemTag)) {
                    val mime: String? = XmlParserUtil.getAttributeValue(xpp, "$itemName:Mime")
                    val semantic: String? = XmlParserUtil.getAttributeValue(xpp, "$itemName:Semantic")
                    val lengthStr: String? = XmlParserUtil.getAttributeValue(xpp, "$itemName:Length")
                    val paddingStr: String? = XmlParserUtil.getAttributeValue(xpp, "$itemName:Padding")
                    // If either the Mime or the Semantic attribute is missing, parsing stops at
                    // once and ny0.g is returned instead of the items read so far.
                    if (mime == null || semantic == null) {
                        return ny0.g
                    }
                    // An absent Length or Padding becomes 0; a non-numeric value makes toLong
                    // throw NumberFormatException.
                    val item = v0_2(
                        mime,
                        lengthStr?.toLong() ?: 0L,
                        paddingStr?.toLong() ?: 0L
                    )
                    val newCount = count + 1
                    // The array starts with 4 slots. Adding a fifth item gives newCount 5, above
                    // size 4, so the array is copied to the length ox0.d returns for those two
                    // numbers, and earlier items keep their places.
                    if (items.size < newCount) {
                        items = items.copyOf(ox0.d(items.size, newCount))
                    }
                    items[count] = item
                    count = newCount
                }
                val directoryName: String = "$dirName:Directory"
                if (xpp.eventType == XmlPullParser.END_TAG && xpp.name == directoryName) {
                    foundEndTag = true
                }
            } while (!foundEndTag)
            // Only the first count slots hold items; trailing slots stay null, so count is passed
            // along with the array.
            return ux0.t(count, items)
        }

        fun newTagLogger(classToLog: Class<*>): yd1 {
            // java.vm.name is compared ignoring case. Android runtimes report Dalvik and get 0,
            // while other JVMs get 1. A null property also gives 1, because the nullable equals
            // returns false.
            if (System.getProperty("java.vm.name").equals("Dalvik", true)) {
                return yd1(
                    (classToLog.simpleName),
                    0
                )
            }
            return yd1(
                (classToLog.simpleName),
                1
            )
        }

        val interpolatorNames: Array<String> = arrayOf(
            "standard",
            "accelerate",
            "decelerate",
            "linear"
        )
        val nullMarker: Marker = Marker("NULL")
        /**
         * Each key appears with both a Camera and a GCamera prefix, for both the MotionPhoto and
         * the MicroVideo names.
         */
        val motionPhotoKeys: Array<String> = arrayOf(
            "Camera:MotionPhoto",
            "GCamera:MotionPhoto",
            "Camera:MicroVideo",
            "GCamera:MicroVideo"
        )
        val motionPhotoTimestampKeys: Array<String> =
            arrayOf(
                "Camera:MotionPhotoPresentationTimestampUs",
                "GCamera:MotionPhotoPresentationTimestampUs",
                "Camera:MicroVideoPresentationTimestampUs",
                "GCamera:MicroVideoPresentationTimestampUs"
            )
        val microVideoOffsetKeys: Array<String> =
            arrayOf(
                "Camera:MicroVideoOffset",
                "GCamera:MicroVideoOffset"
            )
        val smallTaskQueue: tq0 = tq0(8)
        val largeTaskQueue: tq0 = tq0(24)
        val smallExecutor: ga0 = ga0(11)
        val largeExecutor: ga0 = ga0(24)
        /**
         * Both arrays hold 15 entries. By position, ga_session_number and session_number both line
         * up with _sno, and ga_session_id and session_id both line up with _sid.
         */
        val firebaseReservedNames: Array<String> = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
        )
        val firebaseReservedAliases: Array<String> =
            arrayOf(
                "_ln",
                "_fot",
                "_fvt",
                "_ldl",
                "_id",
                "_lair",
                "_fi",
                "_lte",
                "_se",
                "_npa",
                "_sno",
                "_sid",
                "_lgclid",
                "_sno",
                "_sid"
            )
    }

    /**
     * These lifecycle hooks have empty bodies; subclasses override only the ones they need.
     */
    open fun onResume() {
    }

    open fun onPause() {
    }

    /**
     * These AdCallback methods get no-op bodies here, so subclasses need not implement them.
     */
    override fun onViewDetached() {
    }

    /**
     * onStart and the five callbacks below are abstract, so every concrete subclass must implement
     * all six.
     */
    abstract fun onStart()
    override fun onViewBound(view: View) {
    }

    abstract fun onAdLoaded(ad: n_2)
    abstract fun onDataReady(ad: ResultListener2)
    abstract fun onStateChanged(listener: AdView)
    abstract fun onMessage(result: String)
    abstract fun onItemSelected(adInfo: AdError)
}
