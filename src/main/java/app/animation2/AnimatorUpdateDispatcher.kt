package app.animation2

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.fragment.app.g0_2
import anim.AnimationParams
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaView
import container.ContainerHost
import junk.CleanerViewModel

/**
 * kind picks the branch and fixes the expected types of target and extra; a mismatch throws
 * ClassCastException.
 */
class AnimatorUpdateDispatcher(
    private val kind: Int,
    private val target: Any,
    private val extra: Any?
) : android.animation.ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: android.animation.ValueAnimator) {
        when (kind) {
            0 -> {
                // Redraw the parent of the animated container view
                (((target as g0_2).c as ContainerHost).containerView.parent as View).invalidate()
            }
            1 -> {
                val viewModel = target as CleanerViewModel
                val params = extra as AnimationParams
                // The Float value is truncated toward zero, so 12.9f posts 12.
                val value = (animation.animatedValue as Float).toLong()
                viewModel.postProgress(value, params.payload)
            }
            2 -> {
                // The unit is passed as a format argument
                val textView = target as TextView
                val unit = extra as String
                // The unit is an argument rather than part of the pattern, so it is shown as
                // written.
                textView.text = String.format("%.2f %s", animation.animatedValue as Float, unit)
            }
            else -> {
                val view = target as JaltaRiaView
                val anim = extra as ValueAnimator
                // Reads the value from the animator held in extra, not from the one passed to this
                // callback.
                view.cleaningTop = anim.animatedValue as Int
            }
        }
    }
}
