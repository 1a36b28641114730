/*
 * Draws a bitmap band over this layout's children and slides it left to right while an endlessly
 * repeating animator runs. The bitmap is loaded once and rescaled to the view height on each size
 * change. It is drawn in dispatchDraw after the children, so it sits on top. setAnimating starts
 * and stops the sweep, and detaching pauses it.
 */
package com.velvonor.cleaner.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.scale
import com.velvonor.cleaner.R

class SimpleShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Values run from 0 to 1.5 over 1800 ms; each frame only invalidates, and dispatchDraw reads
     * the current value.
     */
    private var animator = ValueAnimator.ofFloat(0f, 1.5f).apply {
        duration = 1800
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        addUpdateListener {
            invalidate()
        }
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }

    init {
        setWillNotDraw(false)
    }

    /**
     * Construction throws if this drawable is missing or is not a BitmapDrawable.
     */
    private val shimmerBitmap: Bitmap = (ContextCompat.getDrawable(context, R.drawable.ic_simple_shimmer)!! as BitmapDrawable).bitmap

    /**
     * Stays null until a positive size arrives, and nothing is drawn while null.
     */
    private var scaledBitmap: Bitmap? = null

    fun setAnimating(running: Boolean) {
        if (running) {
            if (!animator.isRunning) animator.start()
        } else {
            if (animator.isRunning) {
                animator.cancel()
                animator.end()
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        if (animator.isRunning) {
            val progress = (animator.animatedValue as Float)
            scaledBitmap?.let {
                // Slide the shimmer from off-screen left across the view
                val left = (progress * width).toInt() - it.width
                canvas.drawBitmap(it, left.toFloat(), 0f, paint)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a paused animator resumes, so a never-started view stays still.
        if (animator.isPaused) {
            animator.resume()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.pause()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The ratio is kept as a float so the bitmap keeps its aspect when scaled to the view
        // height: a 250x100 bitmap gives 2.5, and one narrower than tall still gets a width.
        val ratio = shimmerBitmap.width.toFloat() / shimmerBitmap.height
        val targetW = (height * ratio).toInt()
        // A zero size keeps the previous scaled bitmap.
        if (targetW > 0 && height > 0) {
            scaledBitmap = shimmerBitmap.scale(targetW, height, false)
        }
    }
}
