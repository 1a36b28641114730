/*
 * Loops a demo inside the guide dialog for as long as the scope is active. Each round scrolls the
 * app list to a row, flashes that row's pressed state, slides the detail frame in, flips the
 * switch and slides the frame back out. When hasAccess is true, a round only toggles the switch.
 * Each animation is wrapped in suspendCoroutine, so the loop resumes only when the listener
 * reports the end. Fixed delays pace the steps, and every round ends with a two-second pause.
 * Views are read from binding at each step, so a null binding skips those steps but the delays
 * still run.
 */
package ui.guide

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch

import app.animation.AnimatorUpdateDispatcher
import app.jaltaria.JaltaRiaAnimListener

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun PackageUsagePermissionGuideFragment.runGuideAnimation(scope: CoroutineScope) {
    // Replays the guide animation for as long as the scope stays active.
    while (scope.isActive) {
        if (hasAccess) {
            // toggle
            toggleGuideSwitch()
        } else {
            binding?.let { b ->
                val scrollView = b.d as ScrollView?
                if (scrollView != null) {
                    val item = b.l as LinearLayout?
                    if (item != null) {
                        // scroll so that the item sits in the middle of the list
                        val bound =
                            item.top - (scrollView.height - item.height).toFloat() / 2
                        // Worked example: item top 600, list height 400 and item height 100 give
                        // 600 - 150 = 450 as the final scroll offset.
                        guideAnimator.apply {
                            // The shared animator is reused every round, so old listeners are
                            // dropped and any running pass is cancelled before the new setup.
                            // Without this, listeners would pile up and earlier ones would fire
                            // again.
                            removeAllUpdateListeners()
                            removeAllListeners()
                            cancel()
                            setIntValues(0, bound.toInt())
                            duration = 420L
                            addUpdateListener(
                                AnimatorUpdateDispatcher(scrollView, AnimatorUpdateDispatcher.KIND_SCROLLVIEW_INT)
                            )
                            // Resumes once the listener reports the end of the animation.
                            suspendCoroutine<Unit> { c ->
                                addListener(JaltaRiaAnimListener(c, 2))
                                // Started only after the end listener is attached, so the
                                // completion that resumes the coroutine cannot be missed.
                                start()
                            }
                        }
                    }
                }
            }

            // toggle
            (binding?.j as Switch?)?.isChecked = false
            (binding?.j as Switch?)?.jumpDrawablesToCurrentState()

            // Gives the unchecked switch a moment on screen before the row is pressed.
            delay(500)

            // Mimics a tap on the scrolled-to row before the detail frame appears.
            flashPressState()

            delay(200)

            // sliding
            binding?.let { b ->
                val detailFrame = b.b as FrameLayout?
                if (detailFrame != null) {
                    // Slide in from the right edge.
                    suspendCoroutine<Unit> { c ->
                        val range = detailFrame.width.toFloat() + 1.toFloat()
                        // Starting one pixel past the frame's own width puts it fully off to the
                        // right before it becomes visible. A 360 px frame starts at 361.
                        detailFrame.translationX = range
                        detailFrame.visibility = View.VISIBLE
                        detailFrame.animate()
                            .translationX(0f)
                            .setListener(TranslationListener(1, c))
                            .start()
                    }
                }
            }

            delay(300)

            // Flips the switch while the detail frame is fully shown.
            toggleGuideSwitch()

            delay(1000)

            (binding?.d as ScrollView?)?.scrollTo(0, 0)
            // The list was just jumped back to the top, so the next round's scroll again runs from
            // 0. The frame now slides out to the same off-screen offset it started from.
            binding?.let { b ->
                val detailFrame = b.b as FrameLayout?
                if (detailFrame != null) {
                    // Slide out past the right edge.
                    suspendCoroutine<Unit> { c ->
                        val range = detailFrame.width.toFloat() + 1.toFloat()
                        detailFrame.animate()
                            .translationX(range)
                            .setListener(TranslationListener(0, c))
                            .start()
                    }
                }
            }
        }

        // Pause between rounds, also reached right after the single toggle when access is already
        // granted.
        delay(2000)
    }
}
