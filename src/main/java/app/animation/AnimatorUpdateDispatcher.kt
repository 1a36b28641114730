/*
 * Routes every frame of a ValueAnimator to one of several actions on a single target, picked by
 * the integer kind fixed at construction. One listener class can therefore drive scrolling, alpha,
 * invalidation, progress and hint changes. The target is held as Any and cast inside each branch,
 * so each kind must be paired with the matching target type. Branches that read animatedValue also
 * need Int or Float values to match, or the first frame throws ClassCastException.
 */
package app.animation

import android.animation.ValueAnimator
import android.widget.ScrollView

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

import android.graphics.drawable.Drawable as InvalidatableDrawable
import holder.AlphaHolder
import android.view.View as PostInvalidateView

/**
 * Update listener shared by several animators: [kind] selects the action
 * applied to [target] on every animation frame.
 */
class AnimatorUpdateDispatcher(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            KIND_PROGRESS_HOLDER -> {
                val h = target as ProgressHolder
                // With no drawable attached, the frame is skipped and nothing is set.
                val composed = h.drawable ?: return
                val ps = h.progressState
                val range = ps.range
                // Normalises the value into the range: value 30 in 20..70 gives (30-20)/(70-20) =
                // 0.2. With no range, the fraction is 0.
                val fraction = if (range == null) {
                    0f
                } else {
                    (ps.value - range.min) / (range.max - range.min)
                }
                composed.setProgress(fraction)
            }

            KIND_INVALIDATE_DRAWABLE -> {
                (target as InvalidatableDrawable).invalidateSelf()
            }

            KIND_POST_INVALIDATE_VIEW -> {
                (target as PostInvalidateView).postInvalidate()
            }

            KIND_INVALIDATE_SELF_FLOAT -> {
                val v = animation.animatedValue as Float
                // The target is the bottom sheet's shape drawable (the behaviour keeps its own private).
                val st = target as MaterialShapeDrawable
                // Calling the setter only on a change means repeated equal frames trigger no extra
                // repaint.
                if (st.interpolation != v) {
                    // setInterpolation marks the path dirty and calls invalidateSelf().
                    st.interpolation = v
                }
            }

            KIND_TAB_SCROLL -> {
                (target as TabLayout).scrollTo(animation.animatedValue as Int, 0)
            }

            KIND_ALPHA_VIEW -> {
                val v = animation.animatedValue as Float
                (target as AlphaHolder).view.alpha = v
            }

            KIND_TIL_HINT_LEVEL -> {
                // A value of 0.4 leaves expanded hints enabled, while 1.0 turns them off for the
                // rest of the run.
                val v = animation.animatedValue as Float
                // The hint's expansion fraction is private: at 1 the hint collapses, below 1 it may expand.
                (target as TextInputLayout).isExpandedHintEnabled = v < 1f
            }

            else -> {
                // Reached for KIND_SCROLLVIEW_INT and for any kind not listed above, and scrolls
                // vertically to the animated pixel offset.
                val v = animation.animatedValue as Int
                (target as ScrollView).scrollTo(0, v)
            }
        }
    }

    companion object {
        const val KIND_PROGRESS_HOLDER = 0
        const val KIND_INVALIDATE_DRAWABLE = 1
        const val KIND_POST_INVALIDATE_VIEW = 2
        const val KIND_INVALIDATE_SELF_FLOAT = 3
        const val KIND_TAB_SCROLL = 4
        const val KIND_ALPHA_VIEW = 5
        const val KIND_TIL_HINT_LEVEL = 6
        /**
         * Has no branch of its own and is served by the else case.
         */
        const val KIND_SCROLLVIEW_INT = 7
    }
}
