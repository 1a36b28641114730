/*
 * Shows device RAM use as an arc percentage, used and free figures, a total written once, and a
 * scrolling line chart of used memory. The constructor inflates the layout, finds the child views
 * and styles the arc and chart once. After that, refresh() must be called each time new figures
 * are wanted. It reads the system memory figures into the shared StorageStats object, and every
 * view then reads from that object, so a failed read leaves the previous values on screen. Each
 * refresh adds one chart point.
 */
package com.velvonor.cleaner.view

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.cleaner.misc2.StorageStats
import app.util.AppUtils
import com.bumptech.glide.c_2
import com.github.mikephil.charting.charts.LineChart
import com.velvonor.cleaner.R
import com.velvonor.cleaner.storage.CleanerPref
import k4.i_2
import k4.j_2
import k4.k_2

class RamUsageCard(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Holds the latest figures between refreshes; despite the Gb names, refresh() stores megabytes
     * in them.
     */
    val stats = StorageStats(context)
    val arcProgress: ArcProgress
    val usedText: TextView
    val freeText: TextView
    val usageChart: LineChart
    val totalText: TextView

    /**
     * Set after the first write, so the total text is filled only once however often refresh runs.
     */
    var totalRamShown = false

    init {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val padding = AppUtils.dpToPx(8f, displayMetrics)
        setPadding(padding, padding, padding, padding)
        clipChildren = false
        clipToPadding = false

        View.inflate(context, R.layout.card_ram_useage, this)

        arcProgress = findViewById(R.id.ram_arc_progress)

        // In the layout editor isInEditMode is true, so the preview reads the color resource
        // instead of the preference singleton.
        val primary = if (isInEditMode) {
            i0.f_2.b(context, R.color.colorPrimary)
        } else {
            CleanerPref.INSTANCE.colorPrimary
        }
        arcProgress.setUnfinishedStrokeColor(c_2.w(0.3f, primary))

        arcProgress.setFinishedStrokeColor(primary)

        usedText = findViewById(R.id.ram_used)
        freeText = findViewById(R.id.ram_free)
        usageChart = findViewById(R.id.line_chart_ram)
        totalText = findViewById(R.id.ram_total)

        usageChart.run {
            setDrawGridBackground(false)
            description.a = false
            setBackgroundColor(Color.TRANSPARENT)

            val data = j_2()
            val color = c_2.l(android.R.attr.textColorSecondary, context)

            data.l(color)

            this.setData(data)

            legend.a = false

            setTouchEnabled(false)

            xAxis.a = false

            // not visible
            axisLeft.a = false

            axisRight.also { axis ->
                axis.o = 3
                axis.e = color
                axis.r = false
                axis.d = s4.h_2.c(9f)
            }

        }
    }

    /**
     * Writes the total as a whole number followed by the size_mb string, so a total of 7629.0
     * shows as 7629 and that string.
     */
    @SuppressLint("SetTextI18n")
    private fun setupTotalRam(stats: StorageStats) {
        if (totalRamShown) return
        val sb = StringBuilder()
        sb.append(stats.totalGb.toInt())
        sb.append(" ")
        sb.append(context.getString(R.string.size_mb))
        totalText.text = sb
        totalRamShown = true
    }

    fun refresh() {
        // With totalMem 8,000,000,000 and availMem 3,000,000,000 bytes, the Long divisions give
        // 7629 and 2861, used is 4768 and the percent is 62.49..., which the arc shows as 62. Any
        // exception is swallowed, and the views below show whatever the stats already held.
        try {
            val info = ActivityManager.MemoryInfo()
            val activityManager =
                stats.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(info)
            // MemoryInfo reports bytes; the stats keep megabytes
            val unit = 1024L
            val available = (info.availMem / unit / unit).toDouble()
            stats.availableGb = available
            val total = (info.totalMem / unit / unit).toDouble()
            stats.totalGb = total
            val used = total - available
            stats.usedGb = used
            // The operands are Double, so a zero total yields NaN or an infinity here rather than
            // throwing.
            stats.usedPercent = used * 100 / total
        } catch (e: Exception) {
        }
        setupTotalRam(stats)

        val usedPercent = stats.usedPercent.toInt()
        arcProgress.setProgress(usedPercent.toFloat())

        val used = stats.usedGb.toFloat()
        usedText.text = used.toInt().toString()

        freeText.text = stats.availableGb.toInt().toString()

        val chartData = usageChart.data
        if (chartData != null) {
            // The first data set is created on the first refresh and reused afterwards, so every
            // point goes into one series.
            var set: k_2? = chartData.e(0) as k_2?

            if (set == null) {
                val colorAccent = if (isInEditMode) {
                    i0.f_2.b(context, R.color.colorPrimary)
                } else {
                    CleanerPref.INSTANCE.colorPrimary
                }

                set = k_2().apply {
                    d = 2
                    m(colorAccent)
                    K = false
                    D = 3
                    B = s4.h_2.c(2f)
                    k = false
                    C = true

                    // gradient
                    val fillStart = c_2.w(0.78f, colorAccent)
                    z = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(fillStart, Color.TRANSPARENT)
                    )
                }

                chartData.a(set)
            }

            // Appends one point whose y is the used megabytes and whose x comes from set.g().
            chartData.b(i_2(set.g().toFloat(), used))

            chartData.c()
            usageChart.f()

            // Limits the visible window to 20 x units, so older points scroll out of view as
            // refreshes add more.
            usageChart.setVisibleXRangeMaximum(20f)
            usageChart.k(chartData.g())
        }
    }
}
