/*
 * A dialog fragment that explains a usage permission with a looping animated demo and, on confirm,
 * hands off to PackageUsagePermissionFragment. onCreateView sets hasAccess from the usage stats
 * lookup, inflates the layout and builds the binding from views that must all exist. It then shows
 * either the app list or the detail frame and posts a delayed runnable on the root. binding,
 * guideAnimator and hasAccess are the state that runGuideAnimation drives through
 * toggleGuideSwitch and flashPressState. Every click dismisses the dialog, but only one view also
 * installs the permission fragment.
 */
package ui.guide

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView

import androidx.activity.b_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import app.packages.CleanerDatabaseHolder
import app.util.AppUtils

import com.applovin.impl.sdk.a0
import com.google.android.gms.internal.ads.c40
import com.velvonor.cleaner.R

import kotlinx.coroutines.delay

import views.ChildViews as ViewLookup

class PackageUsagePermissionGuideFragment : DialogFragment(),
    View.OnClickListener {

    /**
     * A single animator reused by every demo round, which clears its listeners before each reuse.
     */
    val guideAnimator = ValueAnimator()
    var binding: c40? = null
    var onConfirm: Runnable? = null
    /**
     * Set only in onCreateView. It chooses both the layout shown and the branch the demo loop
     * takes.
     */
    var hasAccess = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        hasAccess = CleanerDatabaseHolder.findUsageStatsInfo(requireContext()) != null
        val factory = LayoutInflater.from(requireContext())
        // Inflated without a parent, so the root's XML layout params are not applied. The window
        // size is set later in onViewCreated.
        val root = factory.inflate(R.layout.fragment_package_usage_permission_guide, null, false)

        // Every view of the layout is required; a missing one is reported by its resource name.
        fun findRequiredView(id: Int): View =
            ViewLookup.findChildView(id, root)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        // Each lookup throws with the missing resource name before the binding is built, so a
        // partial binding never exists.
        val appDetailFrame = findRequiredView(R.id.app_detail_frame) as FrameLayout
        val appInfo = findRequiredView(R.id.app_info) as LinearLayout
        val appListFrame = findRequiredView(R.id.app_list_frame) as ScrollView
        val appName = findRequiredView(R.id.app_name) as TextView
        val cancel = findRequiredView(R.id.cancel) as TextView
        val confirm = findRequiredView(R.id.confirm) as TextView
        val gestureMask = findRequiredView(R.id.gesture_mask) as FrameLayout
        val guideAnim = findRequiredView(R.id.guide_anim) as FrameLayout
        val guideSwitch = findRequiredView(R.id.guide_switch) as Switch
        val icon = findRequiredView(R.id.icon) as ImageView
        val selfItem = findRequiredView(R.id.self_item) as LinearLayout
        val subTitle = findRequiredView(R.id.sub_title) as TextView
        // Kept as a plain View, since no cast is applied to it.
        val switchLabel = findRequiredView(R.id.switch_label)
        val title = findRequiredView(R.id.title) as TextView
        binding = c40(
            root as ConstraintLayout, appDetailFrame, appInfo, appListFrame, appName, cancel,
            confirm, gestureMask, guideAnim, guideSwitch, icon, selfItem, subTitle, switchLabel, title
        )
        // Already having access skips the list and shows the detail frame straight away, matching
        // the loop's toggle-only branch.
        if (hasAccess) {
            appListFrame.visibility = View.GONE
            (binding?.b as FrameLayout?)?.visibility = View.VISIBLE
            (binding?.o as TextView?)?.setText(R.string.package_usage_permission_guide_with_detail)
        } else {
            appListFrame.visibility = View.VISIBLE
            (binding?.b as FrameLayout?)?.visibility = View.INVISIBLE
            (binding?.o as TextView?)?.setText(R.string.package_usage_permission_guide_with_list)
        }

        (binding?.d as ScrollView?)?.isVerticalScrollBarEnabled = false
        (binding?.a as ConstraintLayout?)?.postDelayed(b_2(this, 17), 200)

        (binding?.g as TextView?)?.setOnClickListener(this)
        (binding?.f as TextView?)?.setOnClickListener(this)
        // Returns the binding's a view, which was built from the inflated root.
        return binding?.a as ConstraintLayout?
    }

    override fun onClick(view: View) {
        // Only clicks on the binding's g view start the permission flow, while any other
        // registered click just dismisses.
        if (view == binding?.g as TextView?) {
            val activity = requireActivity()
            // Falls back to a0(5) when onConfirm is unset, so the permission fragment never gets a
            // null callback.
            val callback = onConfirm ?: a0(5)
            val fragmentManager = activity.supportFragmentManager
            val existing = fragmentManager.findFragmentByTag("PackageUsagePermissionFragment")
            // Removes an earlier instance under the same tag first, so at most one stays attached.
            if (existing != null) {
                fragmentManager.beginTransaction()
                    .remove(existing)
                    .commitAllowingStateLoss()
            }
            val permissionFragment = PackageUsagePermissionFragment()
            permissionFragment.callback = callback
            // commitNow runs at once, so the fragment is added before dismiss() below. The
            // AllowingStateLoss variants avoid an exception if state was already saved.
            fragmentManager.beginTransaction()
                .add(permissionFragment, "PackageUsagePermissionFragment")
                .commitNowAllowingStateLoss()
        }
        dismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // -2 is WRAP_CONTENT, so the dialog spans the full screen width with its height
                // fitted to the content.
                window.setLayout(
                    AppUtils.getScreenWidth(requireContext()),
                    -2
                )
            }
        }
    }

    suspend fun toggleGuideSwitch() {
        (binding?.j as Switch?)?.let {
            // Inverts the current state rather than setting a fixed one, so two calls restore the
            // starting position.
            it.isChecked = !it.isChecked
        }
        // Holds the caller for 250 ms after the flip before the next demo step runs.
        delay(250)
    }

    suspend fun flashPressState() {
        (binding?.l as LinearLayout?)?.isPressed = true
        // The row stays pressed for 100 ms, then is released to look like a tap.
        delay(100)
        (binding?.l as LinearLayout?)?.isPressed = false
    }

    companion object {
        const val defaultValue = 0
    }
}
