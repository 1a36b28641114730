/*
 * Runs the upgrade screen for the paid tier and keeps it in step with the purchase state held by
 * ProManager. initViews resolves the layout's children into binding. initData then wires click
 * listeners, link spans and the status bar look onto those views. setupListeners paints the
 * current state, asks ProManager to refresh purchases and registers this activity, so each later
 * change arrives in onProStateChanged until onDestroy unregisters it. Pressing back may first show
 * a one-time retain dialog instead of leaving. binding is lateinit, so any read of it before
 * initViews assigns it throws UninitializedPropertyAccessException.
 */
package com.velvonor.cleaner.pro

import android.content.res.Configuration
import android.graphics.Paint
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.updateLayoutParams

import com.google.android.gms.internal.ads.d40
import com.google.android.gms.internal.ads.gm0
import com.velvonor.cleaner.CleanerApp
import com.velvonor.cleaner.R
import com.velvonor.cleaner.storage.CleanerPref

import app.jaltaria.ClickDispatcher as ActionClickListener
import analytics.AnalyticsManager
import pro.PriceTextUpdater
import pro.ProButtonClickListener
import pro.ProManager
import pro.ProSkus
import pro.ProStateListener
import pro.PurchaseUiCallback
import pro.SkuPriceBinder
import pro.SupportLinkSpan
import compat.ContextColors
import core.AppContext
import androidx.appcompat.app.AppCompatDelegate
import app.analyzer2.DismissHandler
import insets.InsetsControllerApi20
import insets.InsetsControllerApi23
import insets.InsetsControllerApi26
import insets.InsetsControllerApi30
import insets.InsetsControllerImpl as StatusBarController
import app.cleaner.ui.BaseActivity
import app.util.AppUtils
import views.ChildViews

class ProActivity : BaseActivity(), ProStateListener {
    @JvmField
    val listeners = ArrayList<Any>()


    /**
     * Set once in initViews. The single-letter members read below are cast to the view types they
     * are used as.
     */
    lateinit var binding: d40

    /**
     * Layout for this screen; initViews looks up its children under R.id.root_view.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_pro
    }

    override fun useColorToolbar(): Boolean {
        return false
    }

    /**
     * Applies the status bar colour as a side effect, passing 0, and then always returns false.
     */
    override fun shouldSkipSetup(): Boolean {
        val zeroValue = 0
        AppUtils.applyStatusBarColor(this, zeroValue)
        return false
    }

    /**
     * The current state is applied before registering, so the screen matches ProManager even if no
     * change is ever reported. The refresh is started with a null callback, so any result reaches
     * this screen only through the listener added next.
     */
    override fun setupListeners() {
        val manager = ProManager.instance
        onProStateChanged(manager.isPro())
        manager.refreshPurchases(this, null)
        manager.addListener(this)

        intent.getStringExtra("source")
    }

    /**
     * Can be called back by ProManager after the activity has started finishing, so it returns
     * early then rather than touching views that are going away. The three views below are visible
     * exactly when isPro is false.
     */
    override fun onProStateChanged(isPro: Boolean) {
        if (AppContext.isFinishingOrDestroyed(this)) return

        (binding.j as TextView).visibility = if (!isPro) View.VISIBLE else View.GONE
        (binding.b as Button).visibility = if (!isPro) {
            View.VISIBLE
        } else {
            View.GONE
        }
        (binding.l as TextView).visibility = if (!isPro) {
            View.VISIBLE
        } else {
            View.GONE
        }

        (binding.p as AppCompatTextView).text = if (isPro) {
            getString(R.string.unlocked_pro)
        } else {
            getString(R.string.upgrade_to_pro_version)
        }
        if (isPro) {
            (binding.m as SkusContainerView).run {
                removeAllViews()
                gravity = Gravity.CENTER
                val manager = ProManager.instance
                // Re-reads the state from the manager instead of trusting the parameter; when the
                // manager reports not pro, skuid is null.
                val skuid = if (manager.isPro()) {
                    manager.prefs.getString("pro_sku_id", null)
                } else {
                    null
                }
                // A stored subscription id inflates the active-subscription layout into the
                // emptied container and gives its cancel button that id, at 110dp. Any other case
                // leaves the container empty at 30dp.
                if (skuid in ProSkus.ALL_SUB_SKUS) {
                    layoutInflater.inflate(R.layout.layout_actived_pro, this)
                    findViewById<View>(R.id.cancel_sub)
                        .setOnClickListener(ActionClickListener(4, skuid, this@ProActivity))
                    updateLayoutParams {
                        height = AppUtils.dpToPxWithResources(this@ProActivity.resources, 110f)
                    }
                } else {
                    updateLayoutParams {
                        height = AppUtils.dpToPxWithResources(this@ProActivity.resources, 30f)
                    }
                }
            }

        } else {
            (binding.m as SkusContainerView).apply {
                updateLayoutParams {
                    height = AppUtils.dpToPxWithResources(this@ProActivity.resources, 110f)
                }
            }
            ProManager.instance.querySkus(
                2,
                ProSkus.ALL_SUB_SKUS,
                PurchaseUiCallback(this, 1)
            )
        }
    }

    /**
     * Each lookup first records its id in id, so when a cast result is null, return@bind leaves
     * the block with id naming the first missing view. For example, a missing header leaves id as
     * R.id.header, and the exception message carries that resource name.
     */
    override fun initViews() {
        val view = findViewById<View>(R.id.root_view)
        var id = R.id.btn_start_trial
        // Resolves every required child; on the first missing one, id names it
        run bind@{
            val btnStartTrial =
                ChildViews.findChildView(R.id.btn_start_trial, view) as Button? ?: return@bind
            id = R.id.close
            val close = ChildViews.findChildView(R.id.close, view) as ImageView? ?: return@bind
            id = R.id.feature_ads
            val featureAds =
                ChildViews.findChildView(R.id.feature_ads, view) as TextView? ?: return@bind
            id = R.id.feature_smart_selection
            val featureSmartSelection =
                ChildViews.findChildView(R.id.feature_smart_selection, view) as TextView?
                    ?: return@bind
            id = R.id.feature_themes
            val featureThemes =
                ChildViews.findChildView(R.id.feature_themes, view) as TextView? ?: return@bind
            id = R.id.guide
            val guide = ChildViews.findChildView(R.id.guide, view) as Guideline? ?: return@bind
            id = R.id.header
            val header = ChildViews.findChildView(R.id.header, view) as FrameLayout? ?: return@bind
            id = R.id.privacy_policy
            val privacyPolicy =
                ChildViews.findChildView(R.id.privacy_policy, view) as TextView? ?: return@bind
            id = R.id.restore
            val restore = ChildViews.findChildView(R.id.restore, view) as TextView? ?: return@bind
            // An unchecked cast: a root that is not a ScrollView throws ClassCastException here.
            // The same view is passed to d40 twice.
            val rootView = view as ScrollView
            id = R.id.sku_description
            val skuDescription =
                ChildViews.findChildView(R.id.sku_description, view) as TextView? ?: return@bind
            id = R.id.skus_container
            val skusContainer =
                ChildViews.findChildView(R.id.skus_container, view) as SkusContainerView?
                    ?: return@bind
            id = R.id.sub_notice
            val subNotice =
                ChildViews.findChildView(R.id.sub_notice, view) as TextView? ?: return@bind
            id = R.id.term_of_service
            val termOfService =
                ChildViews.findChildView(R.id.term_of_service, view) as TextView? ?: return@bind
            id = R.id.title
            val title =
                ChildViews.findChildView(R.id.title, view) as AppCompatTextView? ?: return@bind
            binding = d40(
                rootView, btnStartTrial, close, featureAds, featureSmartSelection, featureThemes,
                guide, header, privacyPolicy, restore, rootView, skuDescription,
                skusContainer, subNotice, termOfService, title
            )
            // A non-local return out of initViews through the inline run, so the throw below is
            // reached only by a return@bind.
            return
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Picks the insets controller for the running SDK from the highest threshold met; for example,
     * SDK 28 gets the API 26 variant and SDK 22 the API 20 one.
     */
    override fun initData() {
        val window = window
        val decorView = getWindow().decorView
        val sdkInt = Build.VERSION.SDK_INT
        val controller: StatusBarController = if (sdkInt >= 30) {
            InsetsControllerApi30(window)
        } else if (sdkInt >= 26) {
            InsetsControllerApi26(window, decorView)
        } else if (sdkInt >= 23) {
            InsetsControllerApi23(window, decorView)
        } else {
            InsetsControllerApi20(window, decorView)
        }
        // Only values other than 1, 2 and 3 consult the system configuration. Value 3 reads this
        // activity's configuration, and the fallback throws if appContext is null.
        val isNightMode = when (AppCompatDelegate.getDefaultNightMode()) {
            1 -> false
            2 -> true
            3 -> (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            else -> {
                val context = CleanerApp.appContext!!
                (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
            }
        }
        // Light status bar icons are requested only outside night mode; for example, default mode
        // 2 makes isNightMode true and passes false here.
        controller.setLightStatusBars(!isNightMode)

        (binding.c as ImageView).setOnClickListener(
            ProButtonClickListener(
                this,
                0
            )
        )
        (binding.j as TextView).setOnClickListener(
            ProButtonClickListener(
                this,
                1,
            )
        )

        (binding.p as AppCompatTextView).text = getString(R.string.app_name) + " Pro"
        (binding.i as TextView).apply {
            // ORs the underline flag into the existing paint flags, keeping anti-aliasing and the
            // other flags already set.
            paint.flags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(
                ProButtonClickListener(
                    this@ProActivity,
                    2,
                )
            )
        }
        (binding.o as TextView).apply {
            paint.flags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(
                ProButtonClickListener(
                    this@ProActivity,
                    3,
                )
            )
        }

        (binding.n as TextView).apply {
            // The helper text is formatted into the summary, so indexOf normally finds it; if the
            // template also holds that text earlier, the first match is styled. For example, a
            // helper of length 11 found at index 20 gets spans over 20 until 31.
            val helperStr = getString(R.string.google_play_helper)
            val totalStr = getString(R.string.sub_notice_summary, helperStr)
            val start = totalStr.indexOf(helperStr)
            val end = start + helperStr.length
            val linkColor = ContextColors.getColor(this@ProActivity, R.color.link_color)
            val span = SpannableString(totalStr).apply {
                // INCLUSIVE_EXCLUSIVE spans grow with text inserted at the start but not with text
                // inserted at the end.
                setSpan(UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(
                    ForegroundColorSpan(linkColor),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    SupportLinkSpan(
                        this@ProActivity, 1
                    ), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            text = span
            // Without LinkMovementMethod, taps on the TextView never reach the clickable
            // SupportLinkSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }

        (binding.m as SkusContainerView).setOnSelectChangedListener(SkuPriceBinder(binding))

        (binding.b as Button).setOnClickListener(ActionClickListener(3, binding, this))
    }

    /**
     * The retain dialog replaces the normal back action only for a user who is not pro while the
     * preference still allows it. The flag is cleared after showing, so a second back press leaves
     * normally.
     */
    override fun onBackPressed() {
        val manager = ProManager.instance
        if (!manager.isPro() && CleanerPref.INSTANCE.canShowRetainDialog) {
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_retain_pro, null)
            val builder = gm0(this)
            builder.z(view)
            builder.x(R.string.best_sale)
            builder.s()
            val dialog = builder.A()
            dialog.setCanceledOnTouchOutside(false)
            // If a purchase completes while the dialog is open, the dialog closes itself. The same
            // listener is handed to DismissHandler when the dialog is dismissed.
            val listener = ProStateListener { isPro ->
                if (isPro) {
                    dialog.dismiss()
                }
            }
            manager.addListener(listener)
            dialog.setOnDismissListener(DismissHandler(listener, 1))

            view.findViewById<View>(R.id.no_thanks)
                .setOnClickListener(ActionClickListener(5, dialog, this))
            val payButton = view.findViewById<View>(R.id.btn_pay)
            payButton.setOnClickListener(ActionClickListener(6, payButton, this))

            val priceText = view.findViewById<TextView>(R.id.freetry_price)
            // Fills the dialog's price text and pay button asynchronously from the pro SKU query;
            // the dialog is already built before any price arrives.
            manager.querySkus(
                1,
                ProSkus.PRO_SKUS,
                PriceTextUpdater(this, priceText, payButton, view)
            )

            AnalyticsManager.reportEvent(null, "proretain_show")
            CleanerPref.INSTANCE.canShowRetainDialog = false
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Unregisters after the base teardown, so ProManager stops calling onProStateChanged for this
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        ProManager.instance.removeListener(this)
    }

    companion object {
        @JvmField
        val zeroValue = 0
    }
}
