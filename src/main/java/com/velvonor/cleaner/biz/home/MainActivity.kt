/*
 * Home screen activity. On creation it chooses one of three things: open the Pro interstitial,
 * forward a caller-supplied target intent, or show the home ad. It then registers itself with
 * ProManager as a Pro-state listener. initData relies on initViews having set the lateinit toolBar
 * and drawerLayout. It builds the drawer toggle, a fixed grid of tool tiles, the RAM and storage
 * arcs, and device and SoC labels. Those labels show cached or Build values first, and background
 * loaders refresh them afterwards. setupProButton runs at setup and again on every Pro state
 * change, so the Pro button tracks the current purchase state.
 */
package com.velvonor.cleaner.biz.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.back.BackHandler
import app.back.DrawerBackHandler
import app.back.ExitBackHandler
import app.cleaner.misc2.AppUtils
import app.cleaner.misc2.ThreadUtils
import app.cleaner.ui.BaseActivity
import theme.ColorStateListHelper
import app.drawable.DrawableLoader
import graphics.DrawableUtils
import app.ext.applyStatusBarColor
import app.home.ArcClickListener
import app.home.CoolerToolItem
import app.home.JunkCleanFeature
import app.home.MultiTypeAdapter
import app.home.SummaryTextLoader
import app.home.ToolEntry
import app.home.ToolItem
import app.home.ToolbarClickListener
import app.tasks.TaskRunnable
import app.text.StringUtils
import app.ui.DrawerToggleDelegate
import app.util2.Utils
import com.velvonor.cleaner.CleanerApp
import com.velvonor.cleaner.R
import com.velvonor.cleaner.pro.InsertProActivity
import pro.ProManager
import pro.ProStateListener
import com.velvonor.cleaner.storage.CleanerPref
import com.velvonor.cleaner.view.ArcProgress
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import org.json.JSONException
import org.json.JSONObject

class MainActivity : BaseActivity(), ProStateListener {

    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var toolBar: Toolbar
    lateinit var drawerLayout: DrawerLayout
    /**
     * Stays null until initData creates it, so the safe call in onResume skips the refresh before
     * then.
     */
    var recyclerAdapter: MultiTypeAdapter? = null
    @JvmField var isResumed = false
    /**
     * Not saved in the bundle, so a recreated activity posts the delayed resume task again.
     */
    var hasShownTip = false

    /**
     * Consulted in list order by onBackPressed. any() stops at the first handler that returns
     * true, so ExitBackHandler is asked only when both drawer handlers decline.
     */
    val backHandlers: List<BackHandler> =
        listOf(
            DrawerBackHandler(0),
            DrawerBackHandler(1),
            ExitBackHandler()
        )

    /**
     * Invoked through the registration made in onCreate; it only re-evaluates the Pro button.
     */
    override fun onProStateChanged(isPro: Boolean) {
        setupProButton()
    }

    override fun onBackPressed() {
        // Checked before the handlers, so a back press with the start drawer open only closes it.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers()
            return
        }
        if (backHandlers.any { it.onBackPressed(this) }) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Incremented before the check below, so on the first home entry the count is 1 and the ">
        // 1" condition fails. The interstitial can appear from the second entry on.
        CleanerPref.INSTANCE.enterHomeCount += 1
        super.onCreate(savedInstanceState)

        // 满足条件且已联网时打开插屏 Pro 页，否则处理 target_intent；都未跳转时才展示广告
        var showad = true
        // Every condition must hold: a fresh creation rather than a restore, a non-Pro user,
        // from=from_splash, no earlier insert ad flagged, fewer than 2 showings today, and an
        // active connected network. A null activeNetworkInfo counts as offline.
        if (savedInstanceState == null
            && !ProManager.instance.isPro
            && "from_splash" == intent.getStringExtra("from")
            && !intent.getBooleanExtra("extra.showedInsertAd", false)
            && CleanerPref.INSTANCE.enterHomeCount > 1
            && CleanerPref.INSTANCE.todayInsertProShowCount < 2
            && (CleanerApp.instance!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo.let { it != null && it.isConnected }
        ) {
            startActivity(Intent(this, InsertProActivity::class.java))
            showad = false
        } else {
            // Reached whenever the interstitial is not opened. A target_intent extra is started
            // only if it resolves to an activity inside this app's own package.
            intent.getParcelableExtra<Intent?>("target_intent")?.let {
                if (resolvesToOwnActivity(it)) {
                    // Clears all four URI grant flags before starting, so the forwarded intent
                    // carries no URI permission grants from this activity.
                    it.removeFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                    )
                    startActivity(it)
                    showad = false
                }
            }
        }
        // The home ad is shown only when neither the interstitial nor the forwarded intent was
        // started.
        if (showad) DrawableUtils.showHomeAd(false, this)

        // Paired with removeListener in onDestroy; the two must stay balanced.
        ProManager.instance.addListener(this)
        ProManager.instance.refreshPurchases(this, null)
        com.bumptech.glide.d_2.q().scheduleLoad()
    }

    private fun resolvesToOwnActivity(target: Intent): Boolean {
        // resolveActivity returns null when no activity handles the intent, which yields false.
        // Otherwise the resolved package is compared with ours, so an intent resolving to another
        // app is dropped.
        val component = target.resolveActivity(packageManager) ?: return false
        return component.packageName == packageName
    }

    override fun onDestroy() {
        super.onDestroy()
        ProManager.instance.removeListener(this)
    }

    override fun onPause() {
        isResumed = false
        super.onPause()
    }

    override fun onResume() {
        isResumed = true
        super.onResume()
        setTitle(AppUtils.getAppTitle())

        // Rebinds every tile on each resume so their content reflects changes made while away.
        recyclerAdapter?.notifyDataSetChanged()
        val iconCache = com.bumptech.glide.d_2.p()
        // The flag is set before submitting, so later resumes do not submit the load again.
        if (!iconCache.loadStarted) {
            iconCache.loadStarted = true
            ThreadUtils.executor.submit(androidx.activity.b_2(iconCache, 26))
        }

        // Posts the task 200 ms after the first resume of this instance only.
        if (!hasShownTip) {
            hasShownTip = true
            ThreadUtils.runOnMainDelayed(TaskRunnable(this, 9), 200)
        }
    }

    /**
     * Must run before initData, which dereferences both lateinit views.
     */
    override fun initViews() {
        toolBar = findViewById(R.id.toolbar)
        drawerLayout = findViewById(R.id.drawer_layout)
    }

    override fun isElevated() = false

    override fun useColorToolbar() = false

    override fun getLayoutId() = R.layout.activity_main

    override fun setupListeners() {
        // Logs the "home_open" event each time setupListeners runs.
        Utils.logAnalyticsBundle(null, "home_open")
    }

    override fun initData() {
        // 提前应用系统栏颜色 window colors
        applyStatusBarColor(0)
        // 状态栏深色模式
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = !i8.f_2.r()
        // bind drawerLayout and toolbar:
        setSupportActionBar(toolBar)
        // Registered as a drawer listener so its indicator follows drawer slides.
        val toggle = DrawerToggleDelegate(this, drawerLayout, toolBar)
        drawerLayout.addDrawerListener(toggle)
        // 同步抽屉开关状态
        val toggleDrawer = toggle.drawerLayout
        // Syncs the toggle to the drawer's current state before any slide event: 1f when open, 0f
        // when closed.
        if (toggleDrawer.isDrawerOpen(GravityCompat.START)) {
            toggle.setPosition(1f)
        } else {
            toggle.setPosition(0f)
        }
        if (toggle.drawerIndicatorEnabled) {
            toggle.setActionBarUpIndicator(
                toggle.slider,
                if (toggleDrawer.isDrawerOpen(GravityCompat.START)) toggle.closeDrawerContentDescRes
                else toggle.openDrawerContentDescRes
            )
        }
        // 关闭抽屉指示器，改用着色后的自定义图标
        if (toggle.drawerIndicatorEnabled) {
            toggle.setActionBarUpIndicator(toggle.homeAsUpIndicator, 0)
            toggle.drawerIndicatorEnabled = false
        }
        val iconColor = com.bumptech.glide.c_2.l(android.R.attr.textColorPrimary, this)
        val drawerIcon = DrawableLoader.getDrawable(this, R.drawable.ic_drawer)!!
        val tintedIcon = DrawableUtils.tint(drawerIcon, iconColor)
        toggle.homeAsUpIndicator = tintedIcon
        // After the block above the indicator is disabled, so the tinted drawer icon becomes the
        // up indicator.
        if (!toggle.drawerIndicatorEnabled) {
            toggle.setActionBarUpIndicator(tintedIcon, 0)
        }
        // One listener class serves four buttons, told apart by the int: 0 for toolbar navigation,
        // 1 for widgets, 2 for the device container, 3 for Pro.
        toggle.toolbarNavigationClickListener = ToolbarClickListener(this, 0)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // Six tiles in fixed order. With the three-column grid below they form two rows.
        recyclerAdapter = MultiTypeAdapter(
            arrayListOf<ToolItem>(
                JunkCleanFeature(),
                ToolEntry(2),
                ToolEntry(3),
                ToolEntry(1),
                CoolerToolItem(),
                ToolEntry(0)
            )
        )
        recyclerView.adapter = recyclerAdapter
        // canScrollVertically returns false, so the grid never scrolls itself and all tiles are
        // laid out at once.
        recyclerView.layoutManager = object : GridLayoutManager(this@MainActivity, 3) {
            override fun canScrollVertically() = false
        }

        // Blends the stored primary colour toward black at 0.8 or toward white at 0.9, chosen by
        // the same check that sets the status bar appearance. Both arcs share this ramp.
        val colorRamp =
            if (i8.f_2.r()) {
                ColorStateListHelper.blendColor(0.8f, CleanerPref.INSTANCE.colorPrimary, Color.BLACK)
            } else {
                ColorStateListHelper.blendColor(0.9f, CleanerPref.INSTANCE.colorPrimary, Color.WHITE)
            }
        // The header behind the arcs shows the stored theme colour, as the tool screens' tops do.
        findViewById<View>(R.id.header).setBackgroundColor(CleanerPref.INSTANCE.colorPrimary)
        val ramProgress = findViewById<ArcProgress>(R.id.progress_ram).apply {
            // The int tells the shared ArcClickListener which arc was tapped: 0 for RAM, 1 for
            // storage.
            setOnClickListener(ArcClickListener(this@MainActivity, this, 0))
            finishedStrokeColor = colorRamp
            unfinishedStrokeColor = com.bumptech.glide.c_2.w(0.3f, colorRamp)
        }
        val romProgress = findViewById<ArcProgress>(R.id.progress_rom).apply {
            setOnClickListener(ArcClickListener(this@MainActivity, this, 1))
            finishedStrokeColor = colorRamp
            unfinishedStrokeColor = com.bumptech.glide.c_2.w(0.3f, colorRamp)
        }
        HomeProgressIndicator(
            ramProgress,
            romProgress,
            this
        )
        HomeDrawer(drawerLayout, this)

        setupProButton()
        findViewById<View>(R.id.btn_widgets).setOnClickListener(
            ToolbarClickListener(
                this, 1
            )
        )

        ColorStateListHelper.tintScrollView(
            findViewById<ScrollView>(R.id.drawer_container),
            CleanerPref.INSTANCE.colorPrimary
        )

        findViewById<View>(R.id.device_container).setOnClickListener(
            ToolbarClickListener(
                this, 2
            )
        )

        run {
            val nameView = findViewById<TextView>(R.id.device_name)
            // Parses the cached JSON, takes "name" (Build.MODEL if absent) and URL-decodes it as
            // UTF-8. For example, {"name":"My%20Phone"} gives "My Phone". Any JSON, encoding or
            // argument error falls through to Build.MODEL.
            if (!TextUtils.isEmpty(CleanerPref.INSTANCE.cachedDeviceNameJson)) {
                val name = CleanerPref.INSTANCE.cachedDeviceNameJson.let {
                    if (null != it && it.isNotEmpty()) {
                        try {
                            return@let URLDecoder.decode(
                                JSONObject(it).optString(
                                    "name",
                                    Build.MODEL
                                ),
                                "utf-8"
                            )
                        } catch (e: JSONException) {
                        } catch (e: UnsupportedEncodingException) {
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                    Build.MODEL
                }
                // A non-blank cached name is shown and return@run skips the background loader.
                if (!StringUtils.isBlank(name)) {
                    nameView.text = name
                    return@run
                }
            }
            // Reached when the cache is empty or decodes to blank. Build.MODEL is shown until
            // loader 0 replaces it.
            nameView.text = Build.MODEL
            ThreadUtils.executor.submit(SummaryTextLoader(this, nameView, 0))
        }

        run {
            val socView = findViewById<TextView>(R.id.soc_info)
            // Shows Build.HARDWARE until loader 1 replaces it.
            socView.text = Build.HARDWARE
            ThreadUtils.executor.submit(SummaryTextLoader(this, socView, 1))
        }

    }

    /**
     * Safe to call repeatedly: each call re-sets the click listener and hides the button (GONE)
     * once the user is Pro.
     */
    fun setupProButton() {
        findViewById<View>(R.id.btn_pro).let {
            it.setOnClickListener(
                ToolbarClickListener(
                    this, 3
                )
            )
            it.visibility =
                if (ProManager.instance.isPro) View.GONE
                else View.VISIBLE
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
