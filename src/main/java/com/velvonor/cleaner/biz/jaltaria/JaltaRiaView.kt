/*
 * Draws a rounded bar 80 dp tall, centred in the view and 80% of its width, capped at 340 dp. The
 * bar is filled with one colour per rect in diskRects, or with a placeholder colour. Black
 * vertical blocks go on top, then an optional cleaning image, then a sweeping shimmer while
 * animator runs. onSizeChanged computes bounds, the clip path and both scaled bitmaps, so onDraw
 * depends on it having run first.
 */
package com.velvonor.cleaner.biz.jaltaria

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import chart.ChartColors as DiskColors
import app.jaltaria.JaltaRiaAnimListener
import app.jaltaria.JaltaRiaAnimUpdater
import app.ext.dpToPx
import launcher.AppLauncher
import com.velvonor.cleaner.R

class JaltaRiaView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    @JvmField val items: ArrayList<Any> = arrayListOf()
    /**
     * Each rect is painted with DiskColors.colors[index], so there must be no more rects than
     * colours.
     */
    @JvmField val diskRects: ArrayList<Rect> = arrayListOf()
    @JvmField val bounds = Rect()
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val clipPath = Path()
    /**
     * Used for both corner radii of the clip path.
     */
    private val cornerRadius =
        resources.dpToPx(6f).toFloat()

    /**
     * 是否正在绘制清理图；[reversing] 为 true 时清理图旋转 180 度绘制。
     */
    @JvmField var cleaning = false
    @JvmField var reversing = false
    @JvmField var cleanCallback: Runnable? = null

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * The resource must be a BitmapDrawable; otherwise construction throws ClassCastException.
     */
    private val diskBitmap: Bitmap = (ContextCompat.getDrawable(
        context,
        R.drawable.ic_disk_cleaning
    ) as BitmapDrawable).bitmap
    /**
     * Assigned in onSizeChanged; drawing with cleaning set before the first size pass throws.
     */
    lateinit var cleaningBitmap: Bitmap
    @JvmField var cleaningTop = 0

    // 黑色竖条：x 为起点，y 为宽度
    @JvmField val blocks = arrayListOf<Point>()


    private val shimmerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val shimmerBitmap = (ContextCompat.getDrawable(
        context,
        R.drawable.ic_simple_shimmer
    ) as BitmapDrawable).bitmap
    /**
     * Runs from 0 to 1.5 over 600 ms with acceleration. At 1.5 the shimmer's right edge is half a
     * bar width beyond the bar, where the clip hides it.
     */
    @JvmField val animator = ValueAnimator.ofFloat(0f, 1.5f).apply {
        interpolator = AccelerateInterpolator()
        duration = 600
        addUpdateListener(JaltaRiaAnimUpdater(this@JaltaRiaView, 0))
        addListener(JaltaRiaAnimListener(this@JaltaRiaView, 0))
    }
    private lateinit var usedShimmerBitmap: Bitmap

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Every later draw is confined to the rounded bar.
        canvas.clipPath(clipPath)
        val clean = isInEditMode

        val paint = fillPaint
        val rect = bounds

        // The placeholder fill is used in the layout editor, when there are no segments, or when
        // AppLauncher.isEnabled is false.
        if (clean || diskRects.isEmpty() || !AppLauncher.isEnabled) {
            paint.color = 0x22666666
            canvas.drawRect(rect, paint)
        } else {
            for ((index, diskRect) in diskRects.withIndex()) {
                paint.color = ContextCompat.getColor(context, DiskColors.colors[index])
                canvas.drawRect(diskRect, paint)
            }
        }

        // 黑色竖条
        paint.color = Color.BLACK
        // x is the start and y the width; each block spans the bar's full height. For example,
        // (100, 4) fills x 100 to 104.
        blocks.forEach { b ->
            canvas.drawRect(b.x.toFloat(), rect.top.toFloat(), (b.x + b.y).toFloat(), rect.bottom.toFloat(), paint)
        }

        // 清理中：水平居中绘制清理图
        if (cleaning) {
            // save/restore keeps the rotation from affecting the shimmer drawn afterwards.
            canvas.save()
            Log.i("JaltaRiaView", "onDraw: reversing=" + reversing)
            if (reversing) {
                // Rotating about the view centre keeps the image horizontally centred but moves
                // its top to height minus cleaningTop minus the bitmap height.
                canvas.rotate(180f, width / 2f, height / 2f)
            }
            canvas.drawBitmap(cleaningBitmap, (width - cleaningBitmap.width) / 2f, cleaningTop.toFloat(), null)
            canvas.restore()
        }

        if (animator.isRunning) {
            val p = animator.animatedValue as Float
            // Places the shimmer's right edge at left + p*width. With a 300 px bar and a 40 px
            // shimmer, p=0 puts it fully left of the bar, and p=1 starts it at left+260.
            val x = rect.left + p * rect.width() - usedShimmerBitmap.width
            canvas.drawBitmap(usedShimmerBitmap, x, rect.top.toFloat(), shimmerPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: w=1080 gives 864. If dpToPx(340f) is 1020, the cap is not hit, and left is
        // (1080-864)/2 = 108. Here the local width shadows View.width, which onDraw uses.
        val calcWidth = (w * 0.8).toInt()
        val maxWidth = resources.dpToPx(340f)
        val width = if (calcWidth > maxWidth) maxWidth else calcWidth
        // 固定高度，再居中挪
        val height = resources.dpToPx(80f)
        val left = (w - width) / 2
        val top = (h - height) / 2
        val right = left + width
        val bottom = top + height
        bounds.set(left, top, right, bottom)

        clipPath.reset()
        clipPath.addRoundRect(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )

        // 清理图按区域宽度的一半等比缩放
        val scaledWidth = width * 0.5
        // Keeps the disk image's aspect ratio at half the bar width. The 1 px floors exist because
        // createScaledBitmap rejects non-positive sizes.
        val scaledHeight = diskBitmap.height.toFloat() * scaledWidth / diskBitmap.width.toFloat()
        val cleaningWidth = scaledWidth.toInt()
        val cleaningHeight = scaledHeight.toInt()
        cleaningBitmap =
            Bitmap.createScaledBitmap(
                diskBitmap,
                if (cleaningWidth < 1) 1 else cleaningWidth,
                if (cleaningHeight < 1) 1 else cleaningHeight,
                false
            )


        // Width comes from the bar height and the image's aspect ratio, but the scaled height is
        // the whole view height (already h here). This makes the bitmap taller than the bar, and
        // the clip trims the excess.
        val shimmerWidth =
            (height.toFloat() * (shimmerBitmap.width.toFloat() / shimmerBitmap.height.toFloat())).toInt()
        val viewHeight = this.height
        usedShimmerBitmap = Bitmap.createScaledBitmap(
            shimmerBitmap,
            if (shimmerWidth < 1) 1 else shimmerWidth,
            if (viewHeight < 1) 1 else viewHeight,
            false
        )
    }

}
