/*
 * Runs a disk scan and clean flow with ads, then swaps in a result screen of tip cards.
 * shouldSkipSetup forwards to JaltaRiaFragment in SingleFragmentActivity when the last clean was
 * under an hour ago. Otherwise initViews must set jaltaRiaView before initData sizes the
 * containers from it, and setupListeners starts the scan or a permission path and loads one native
 * and one interstitial ad. startScan creates the DiskScanner that reports to scanCallback and
 * keeps it in diskScanner so onDestroy can stop it. showResult records the clean time that
 * shouldSkipSetup reads and places nativeAd among the tip cards.
 */
package com.velvonor.cleaner.biz.jaltaria

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.cleaner.misc.ActionDispatcher
import adconfig.AdUnits
import ads.ResultListener2 as AdHolder
import ads.AdView
import app.packages.CleanerDatabaseHolder
import app.util2.Utils
import batteryinfo.AdLoadCallback
import chart.ChartColors

import com.google.android.gms.internal.ads.gm0
import com.velvonor.cleaner.R
import com.velvonor.cleaner.base.SingleFragmentActivity
import com.velvonor.cleaner.storage.CleanerPref

import core.AppContext
import app.dialog.DialogClickListener
import app.jaltaria.ClickDispatcher
import app.jaltaria.JaltaRiaDismissListener
import app.jaltaria.JaltaRiaFragment
import app.jaltaria.JaltaRiaResultCallback
import graphics.DrawableUtils
import app.util3.j_2
import app.analyzer2.ActivityFieldBinder as InterstitialLoadListener
import nativead.StringFormatter as AdLoader
import app.cleaner.misc2.StorageStats
import pro.ProManager
import pro.PurchaseUiCallback
import app.random.d_2
import app.runnables.DispatchRunnable
import scan.DiskScanner
import paths.TimeUtils as StoragePaths
import theme.ColorStateListHelper
import app.clean.anim.CleanedTipItem
import app.clean.anim.TipAdapter
import app.cleaner.ui.BaseActivity
import app.util.AppUtils
import xd.x_2

import java.util.concurrent.TimeUnit

import kotlin.math.min

class JaltaRiaActivity : BaseActivity() {
    
    /**
     * Destroyed in onDestroy; it is separate from nativeAd, which showResult places into the tip
     * list.
     */
    var loadedNativeAd: AdView? = null

    @JvmField var adHolder: AdHolder? = null

    /**
     * Centers a column of width min(80% of screen, 340dp) by setting only the left padding to half
     * the leftover width. For example, a 1080 px screen at density 3 gives min(864, 1020) = 864
     * and a left padding of 108. Top, right and bottom padding are kept, and jaltaRiaView is read,
     * so initViews must have run.
     */
    fun applyContainerPadding(id: Int) {
        val containerLayout = findViewById<View>(id)
        val canvasWidth = AppUtils.getScreenWidth(this@JaltaRiaActivity)
        val containerWidth = min((canvasWidth * 0.8).toInt(),
            AppUtils.dpToPxWithResources(this@JaltaRiaActivity.jaltaRiaView.resources, 340f))
        val paddingX = (canvasWidth - containerWidth) / 2
        containerLayout.setPadding(
            paddingX,
            containerLayout.paddingTop,
            containerLayout.paddingRight,
            containerLayout.paddingBottom
        )
    }

    override fun onBackPressed() {
        val action = ActionDispatcher(this, 10)
        // Before a clean, back opens a confirmation dialog instead of leaving; afterwards the
        // ActionDispatcher is invoked first, and default back handling runs only when it returns
        // false.
        if (!cleaned) {
            CleanerDatabaseHolder.showConfirmDialog(
                this@JaltaRiaActivity,
                R.string.disk_fragmentation,
                DispatchRunnable(1, action, this)
            ).setOnDismissListener(JaltaRiaDismissListener(this, 0))
        } else if (!(action.invoke() as Boolean)) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadedNativeAd?.let {
            it.destroy()
        }
        // A running scan is marked canceled, given status 2, and has its current task marked
        // stopped; a null scanner means no scan was started.
        val scanner = diskScanner
        if (scanner != null) {
            scanner.canceled = true
            scanner.status = 2
            scanner.currentTask?.stopped = true
        }
    }

    /**
     * Set in initViews; applyContainerPadding and initData read it, and any read before initViews
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var jaltaRiaView: JaltaRiaView
    override fun initViews() {
        jaltaRiaView = findViewById(R.id.disk_clean_view)
    }

    /**
     * Null until startScan stores the scanner it started; onDestroy checks it before stopping a
     * scan.
     */
    var diskScanner: DiskScanner? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_disk_clean
    }

    override fun isFinishOnHome(): Boolean {
        return false
    }

    /**
     * Returning true means this activity already redirected and finished. Notification launches
     * always run the full flow; otherwise a clean within the last hour opens JaltaRiaFragment in
     * SingleFragmentActivity instead.
     */
    override fun shouldSkipSetup(): Boolean {
        val fromNotification =
            "notification" == intent.getStringExtra("from")
        if (fromNotification) {
            Utils.logAnalyticsBundle(
                null as Bundle?,
                "disk_clean_noti_click"
            )
            return false
        }

        // A clean 30 minutes ago gives 1,800,000 ms, under the 3,600,000 ms limit, so the fragment
        // opens and this activity finishes. A stored time later than now also gives a difference
        // under the limit.
        if (System.currentTimeMillis() - CleanerPref.INSTANCE.lastJaltaRiaTime
            < TimeUnit.HOURS.toMillis(1L)
        ) {
            val intent = Intent(this, SingleFragmentActivity::class.java)
            intent.putExtra("extra_fragment_class", JaltaRiaFragment::class.java.name)
            intent.putExtra("extra_fragment_arguments", null as Bundle?)
            startActivity(intent)
            finish()
            return true
        }
        return false
    }

    /**
     * Built once with this activity and given to every DiskScanner that startScan creates.
     */
    val scanCallback = JaltaRiaResultCallback(this)
    
    /**
     * Only the first branch starts the scan directly. The second shows a missing-permission dialog
     * whose OK goes to DialogClickListener, and the third passes a PurchaseUiCallback to j_2.w.
     */
    override fun setupListeners() {
        if (x_2.r()) {
            startScan(this)
        } else if (!x_2.C(this)) {
            val builder = gm0(this)
            builder.x(R.string.missing_permission)
            builder.t(R.string.disk_fragmentation_permission_desc)
            builder.s()
            builder.w(android.R.string.ok, DialogClickListener(this, 6))
            builder.v(android.R.string.cancel, null)
            builder.A().setOnDismissListener(JaltaRiaDismissListener(this, 1))
        } else {
            j_2.w(this, PurchaseUiCallback(this, 2))
        }
        // Both ad loads run whichever branch ran above; x_2.l() selects named placements,
        // otherwise the units are built from the AdMob string resources.
        val nativeAdPlacement =
            if (x_2.l()) AdUnits.nativePlacement("NativeJaltaRia")
            else AdUnits.nativeAdmobUnit(R.string.admob_native_disk_clean)
        AdLoader.load(
            this,
            nativeAdPlacement,
            AdLoadCallback(this, 3)
        )
        val interAdPlacement =
            if (x_2.l()) AdUnits.interstitialPlacement("InterJaltaRia")
            else AdUnits.interstitialAdmobUnit(R.string.admob_insert_disk_clean)
        AdLoader.load(
            this,
            interAdPlacement,
            InterstitialLoadListener(this, 4)
        )
    }

    /**
     * Read by showResult; when it is null, the tip list gets no ad view.
     */
    var nativeAd: AdView? = null
    override fun initData() {
        applyContainerPadding(R.id.container1)
        applyContainerPadding(R.id.container2)
        applyContainerPadding(R.id.container3)
        // Gives total_tag a left margin equal to applyContainerPadding's left padding, so the tag
        // lines up with the containers' content.
        run {
            val totalTag = findViewById<View>(R.id.total_tag)
            val params = totalTag.layoutParams as ViewGroup.MarginLayoutParams
            val canvasWidth = AppUtils.getScreenWidth(this@JaltaRiaActivity)
            val containerWidth = min((canvasWidth * 0.8).toInt(),
                AppUtils.dpToPxWithResources(this@JaltaRiaActivity.jaltaRiaView.resources, 340f))
            params.leftMargin = (canvasWidth - containerWidth) / 2
            totalTag.layoutParams = params
        }
        // Takes the first six entries of ChartColors.colors as color resources, so that list needs
        // at least six entries.
        val colors = ChartColors.colors
        val colorIntArray = IntArray(6)
        for (i in 0..5) {
            colorIntArray[i] = ContextCompat.getColor(AppContext.instance.context, colors[i])
        }
        // Views color1..color6 are found by name in the app's own package; an unmatched name
        // gives id 0 and a null view, which is skipped. View i takes colorIntArray[i - 1].
        for (i in 1..6) {
            val color: ImageView? = findViewById<ImageView>(
                resources.getIdentifier(
                    "color$i",
                    "id", "com.example.cleaner"
                )
            )
            color?.setColorFilter(colorIntArray[i - 1])
        }

        // refresh runs before the totals are read. Each total is shown with two decimals, so
        // 118.237 becomes "118.24 GB", and String.format uses the default locale, so some locales
        // show a comma.
        val storage = StorageStats(this)
        storage.refresh()
        findViewById<TextView>(R.id.tv_total)
            .text = "%.2f GB".format(storage.totalGb)

        findViewById<TextView>(R.id.tv_used)
            .text = "%.2f GB".format(storage.usedGb)

        findViewById<TextView>(R.id.tv_free)
            .text = "%.2f GB".format(storage.availableGb)
        run {
            // The clean button takes the primary color and routes clicks through ClickDispatcher
            // with code 0.
            val button: View? = findViewById(R.id.action_clean)
            button!!.background = DrawableUtils.tint(button.background, CleanerPref.INSTANCE.colorPrimary)
            button.setOnClickListener(
                ClickDispatcher(
                    0,
                    button,
                    this
                )
            )
        }
        findViewById<ProgressBar>(R.id.pb_scanning).let {
            ColorStateListHelper.tintProgressBar(it, CleanerPref.INSTANCE.colorPrimary)
        }
    }

    /**
     * Starts false and is read by onBackPressed to choose between the confirmation dialog and the
     * ActionDispatcher.
     */
    @JvmField var cleaned = false

    @JvmField val items: ArrayList<Any> = ArrayList<Any>()


    companion object {

        const val NO_FLAGS = 0

        @JvmStatic fun showResult(activity: JaltaRiaActivity) {
            if (AppContext.isActivityInvalid(activity)) return
            // The time is saved before any view work, so a later launch within an hour takes
            // shouldSkipSetup's redirect.
            CleanerPref.INSTANCE.lastJaltaRiaTime = System.currentTimeMillis()
            // Replaces the whole content view, so views from the scan layout, including
            // jaltaRiaView, are no longer shown.
            activity.setContentView(R.layout.activity_disk_clean_result)

            // setCompoundDrawables uses the drawable's own bounds, so the tinted success icon gets
            // explicit 36dp square bounds before going on the left; a missing tv_cleaned skips
            // this step.
            activity.findViewById<TextView>(R.id.tv_cleaned)?.let { tv ->
                tv.setCompoundDrawables(
                    DrawableUtils.tint(
                        ContextCompat.getDrawable(
                            activity,
                            com.velvonor.cleaner.R.drawable.ic_success
                        )!!,
                        CleanerPref.INSTANCE.colorPrimary
                    )!!
                        .apply {
                            val size = AppUtils.dpToPxWithResources(
                                activity.resources, 36f
                            )
                            setBounds(
                                0,
                                0,
                                size,
                                size
                            )
                        },
                    null,
                    null,
                    null,
                )
            }
            // A non-pro user gets six cards: containerItem, junkClean, pro, widgets, fileAnalyzer,
            // boost. A pro user gets three: junkClean, widgets, then fileAnalyzer when d_2.c.b()
            // is true, or boost otherwise.
            val cleanTipAdapter = TipAdapter(activity)
            val dataList: MutableList<CleanedTipItem> = ArrayList()
            val manager: ProManager = ProManager.instance
            if (!manager.isPro()) {
                dataList.add(CleanedTipItem.containerItem)
            }
            // 垃圾清理
            dataList.add(CleanedTipItem.junkClean)
            if (!manager.isPro()) {
                dataList.add(CleanedTipItem.pro)
            }
            // 桌面小部件
            dataList.add(CleanedTipItem.widgets)
            if (manager.isPro()) {
                // if user is pro, show only one of the file analyzer and boost cards
                if (d_2.c.b()) {
                    dataList.add(CleanedTipItem.fileAnalyzer)
                } else {
                    dataList.add(CleanedTipItem.boost)
                }
            } else {
                // if user is not pro, show card of boost and file analyzer
                dataList.add(CleanedTipItem.fileAnalyzer)
                dataList.add(CleanedTipItem.boost)
            }


            cleanTipAdapter.setItems(dataList)

            // The ad view goes to the adapter only when a native ad was stored, and containerItem
            // is only in the list for non-pro users.
            val nativeAd = activity.nativeAd
            if (nativeAd != null) {
                val adView: View = nativeAd.adView()
                cleanTipAdapter.setContainerView(adView)
            }
            activity.findViewById<RecyclerView>(R.id.recycler_view).let {
                it.adapter = cleanTipAdapter
                ColorStateListHelper.tintRecyclerView(
                    CleanerPref.INSTANCE.colorPrimary,
                    it
                )
            }
        }

        // Makes a fresh scanner on each call and sets its callback before start, so results reach
        // scanCallback. The scanner is kept in activity.diskScanner so onDestroy can stop it.
        @JvmStatic fun startScan(activity: JaltaRiaActivity) {
            val diskScanner = DiskScanner()
            diskScanner.deepScan = true
            diskScanner.callback = activity.scanCallback
            diskScanner.start(StoragePaths.rootPath)
            activity.diskScanner = diskScanner
        }
    }
}
