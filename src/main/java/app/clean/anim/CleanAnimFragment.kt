/*
 * Base screen for a cleaning animation: it shows a looping Lottie animation in the app bar above a
 * list of tips, and subclasses supply the animation asset and the list items. onViewCreated binds
 * the views and loads the asset. It also builds a TipAdapter from the items and any header stored
 * earlier. When the work ends, callers can swap in the one-shot completion animation with
 * playCompleteAnimation. They can fade in the completion header with finishAnimation, or jump
 * straight to the collapsed finished layout with showCompletedState.
 */
package app.clean.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.ui.BaseFragment
import androidx.core.content.res.ResourcesCompat
import theme.ColorStateListHelper
import app.util.AppUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.appbar.AppBarLayout
import com.velvonor.cleaner.R
import com.velvonor.cleaner.storage.CleanerPref

abstract class CleanAnimFragment : BaseFragment() {
    lateinit var lottieAnimationView: LottieAnimationView
    lateinit var appBarLayout: AppBarLayout
    lateinit var appBarContentView: View
    lateinit var tvCleanedTip: TextView
    lateinit var animContainer: CardView

    lateinit var completeHead: ViewGroup
    lateinit var headDescView: TextView
    /**
     * JvmName renames the getter, so Java code calls getCleaningStatusView instead of
     * getTvCleaning.
     */
    @get:JvmName("getCleaningStatusView") lateinit var tvCleaning: TextView
    @get:JvmName("getCleaningSummaryView") lateinit var tvCleaningSummary: TextView
    lateinit var recyclerView: RecyclerView

    var adapter: TipAdapter? = null
    /**
     * Holds a header set before the adapter exists, so onViewCreated can hand it to the new
     * adapter.
     */
    private var headerView: View? = null
    abstract val items: ArrayList<*>

    abstract val animationAsset: String

    /**
     * Final because onViewCreated looks up ids that must exist in this layout.
     */
    final override fun getLayoutId(): Int {
        return R.layout.fragment_clean_anim
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lottieAnimationView = view.findViewById(R.id.lottie_view)
        animContainer = view.findViewById(R.id.anim_container)
        appBarLayout = view.findViewById(R.id.appbar_layout)
        tvCleanedTip = view.findViewById(R.id.tv_clean_finish_tip)
        appBarContentView = view.findViewById(R.id.appbar_content)

        tvCleanedTip.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_complete_check,
                null
            ), null, null, null
        )

        completeHead = view.findViewById(R.id.complete_header)
        headDescView = view.findViewById(R.id.tv_head_desc)
        tvCleaning = view.findViewById(R.id.tv_cleaning_status)
        tvCleaningSummary = view.findViewById(R.id.tv_cleaning_summary)
        recyclerView = view.findViewById(R.id.recycler_view)

        // A count of -1 equals LottieDrawable.INFINITE, so the cleaning animation loops until
        // cancelled.
        lottieAnimationView.setRepeatCount(-1)
        lottieAnimationView.setAnimation(animationAsset)

        // A new adapter is built for each view, and it shares the subclass's items list rather
        // than copying it.
        adapter = TipAdapter(requireActivity())
        adapter?.apply {
            items = this@CleanAnimFragment.items
            headerView?.let {
                setContainerView(it)
            }
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())


        // Tints the list with the primary colour stored in CleanerPref.
        ColorStateListHelper.applyColor(CleanerPref.INSTANCE.colorPrimary, recyclerView)
    }


    fun showCompletedState() {
        appBarLayout.updateLayoutParams {
            // Shrinks the app bar to 100dp, converted to pixels for the screen density.
            height = AppUtils.dpToPxWithResources(resources, 100f)
        }
        appBarContentView.updateLayoutParams<AppBarLayout.LayoutParams> {
            // With only the scroll flag set, the shrunken header scrolls away with the list.
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        }
        lottieAnimationView.apply {
            pauseAnimation()
            // Cancelling after pausing stops the loop before the view is hidden.
            cancelAnimation()
            isVisible = false
        }

        completeHead.apply {
            alpha = 1f
            isVisible = true
        }
    }

    open fun finishAnimation() {
        if (badParent || isDetached) return
        // Progress 1f jumps the animation to its last frame.
        lottieAnimationView.progress = 1f
        // Posting defers the fade until the app bar's message queue runs, after pending layout.
        appBarLayout.post {
            completeHead.animate()
                .alpha(1f)
                .setDuration(500L)
                .start()
        }
    }

    open fun playCompleteAnimation(callback: Runnable?) {
        if (badParent || isDetached) return
        lottieAnimationView.cancelAnimation()
        lottieAnimationView.setAnimation("lottie/complete_green.json")
        // Zero repeats plays the asset once, so onAnimationEnd fires and the callback runs.
        lottieAnimationView.setRepeatCount(0)
        lottieAnimationView.setRepeatMode(LottieDrawable.RESTART)
        lottieAnimationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                callback?.run()
            }
        })
        lottieAnimationView.playAnimation()

        tvCleaning.text = getString(R.string.complete)
        // The summary is cleared and made fully transparent, so only the complete status text
        // shows.
        tvCleaningSummary.text = null
        tvCleaningSummary.alpha = 0f
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    fun setHeaderView(view: View?) {
        headerView = view
        // Applies the header at once if the adapter exists, otherwise onViewCreated applies the
        // stored value.
        adapter?.setContainerView(view)
    }

}
