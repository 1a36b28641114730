package app.jaltaria

import android.animation.ValueAnimator
import android.graphics.Point

import com.velvonor.cleaner.biz.jaltaria.JaltaRiaView

class PointAnimationUpdater(
    private val point: Point,
    private val animator: ValueAnimator,
    private val side: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Writes the current animated value into point.x, changing the Point taken from
     * cleanView.blocks in place.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val initialState = JaltaRiaView.INITIAL_STATE
        when (side) {
            0 -> point.x = animator.animatedValue as Int
            else -> point.x = animator.animatedValue as Int
        }
    }
}
