/*
 * Each distinct value from a driving ValueAnimator starts two 1600 ms animations. One moves the
 * block at leftIndex and the other moves the block at rightIndex, and then both indices step
 * inward. The MutableInt holders keep this progress across update callbacks.
 */
package app.jaltaria

import android.animation.ValueAnimator

import com.velvonor.cleaner.biz.jaltaria.JaltaRiaView

import od.MutableInt

class IndexAnimationUpdater(
    private val lastAnimatedIndex: MutableInt,
    private val leftIndex: MutableInt,
    private val rightIndex: MutableInt,
    private val cleanView: JaltaRiaView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val itemCount = JaltaRiaView.INITIAL_STATE
        val currentIndex = animation.animatedValue as Int
        // Frames often repeat an integer value; only a change fires a new pair.
        if (currentIndex == lastAnimatedIndex.value) {
        } else {
            lastAnimatedIndex.value = currentIndex

            // With six blocks and indices 0 and 5, pairs (0,5), (1,4), (2,3) run, then 3 >= 2
            // stops.
            if (leftIndex.value >= rightIndex.value) return

            // An index outside blocks ends this step and leaves the indices unchanged.
            val startPoint = cleanView.blocks.getOrNull(leftIndex.value) ?: return
            val endPoint = cleanView.blocks.getOrNull(rightIndex.value) ?: return

            // 飞到左边
            ValueAnimator.ofInt(startPoint.x, -startPoint.y).apply {
                duration = 1600
                // PointAnimationUpdater writes each value into the Point's x, moving the block in
                // place.
                addUpdateListener(
                    PointAnimationUpdater(
                        startPoint,
                        this,
                        0
                    )
                )
            }.start()

            // 飞到右边
            ValueAnimator.ofInt(endPoint.x, cleanView.width).apply {
                duration = 1600
                addUpdateListener(
                    PointAnimationUpdater(
                        endPoint,
                        this,
                        1
                    )
                )
            }.start()

            leftIndex.value++
            rightIndex.value--
        }
    }
}
