/*
 * Builds the notification pie chart for the filter's time window and posts it to config.chartData.
 * Per-app counts are fetched with sort mode 1. The first five rows become slices and the remainder
 * is summed into one "others" slice. Each slice is colored by the dominant color of its app's
 * icon, falling back to colorPrimary. Slices and colors are appended in step, so colors[i] belongs
 * to slice i.
 */
package app.notification.chart

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.Utils as ChartUtils
import compat.ContextColors
import app.graphics.ServiceKeys
import app.labels.AppLabels
import app.notification.stats.ChartValueFormatter
import app.packages.CleanerDatabaseHolder
import app.statistics.FilterArgument
import app.storage.dao.NotificationStatisticsQueryResult1
import graphics.DrawableUtils
import com.velvonor.cleaner.CleanerApp
import com.velvonor.cleaner.R
import com.velvonor.cleaner.storage.CleanerPref.INSTANCE as CleanerPref

// Load pie chart data.
suspend fun pieChartLoader(
    filter: FilterArgument,
    config: RecentFileAdapter
) {
    val (startTime, endTime) = com.bumptech.glide.e_2.d(
        filter.selectedTime
    )
    val dao = CleanerDatabaseHolder.getDatabase().notificationDao()
    val results = if (filter.allApp) {
        // 1 orders by count, busiest first, as AppListLoader asks for it.
        dao.groupByPackageSince(startTime, endTime, 1)
    } else {
        dao.groupByPackageAndSystemApp(
            startTime,
            endTime,
            1,
            if (filter.sysApp) 1 else 0
        )
    }
    val categoryResults = (results as Array<NotificationStatisticsQueryResult1>).toList()
    var otherCount = 0
    // Only the first five rows get their own slice. For example, with eight rows whose last three
    // counts are 4, 3 and 2, otherCount becomes 9. With five rows or fewer, otherCount stays 0 and
    // no others slice is added.
    val displayedResults =
        if (categoryResults.size > 5) {
            categoryResults.subList(0, 5).also {
                otherCount = categoryResults.subList(
                    5,
                    categoryResults.size
                ).sumOf { it.count }
            }
        } else {
            categoryResults
        }
    val colors = ArrayList<Int>()
    val entries = displayedResults.map { e ->
        val color = try {
            val packageManager =
                CleanerApp.instance!!.packageManager
            packageManager.getApplicationInfo(
                e.packageName,
                0
            ).loadIcon(packageManager)?.let { DrawableUtils.toBitmap(it, null) }
                ?.let { ServiceKeys.dominantColor(it) }
                ?: ContextColors.getColor(
                    CleanerApp.instance!!,
                    R.color.colorPrimary
                )
        } catch (ex: PackageManager.NameNotFoundException) {
            ContextColors.getColor(
                CleanerApp.instance!!,
                R.color.colorPrimary
            )
        }
        colors.add(color)
        // The package is looked up again for the label; null info lets AppLabels fall back for
        // uninstalled apps.
        val info: ApplicationInfo? = try {
            CleanerApp.instance!!.packageManager.getApplicationInfo(
                e.packageName,
                0
            )
        } catch (ex: PackageManager.NameNotFoundException) {
            null
        }
        // The query row is attached as the entry's data so chart listeners can read it back.
        PieEntry(
            e.count.toFloat(),
            AppLabels.getAppLabel(
                e.packageName,
                info,
                e
            ),
            e
        )
    }
    val dataList =
        entries.toMutableList()
    if (otherCount > 0) {
        // The others slice takes its color from CleanerPref rather than the resource color used as
        // the icon fallback. Its color and entry are both appended last, so the two lists stay
        // aligned.
        colors.add(CleanerPref.colorPrimary)
        dataList.add(
            PieEntry(
                otherCount.toFloat(),
                CleanerApp.instance!!
                    .getString(R.string.fa_others)
            ))
    }
    val pieData =
        PieData(PieDataSet("", dataList).apply {
            this.colors = colors
            sliceSpace = 2f
            valueLinePart1Length = 0.7f
            valueLinePart2Length = 0.3f
            // Labels sit outside the slices on two-part lines that start beyond the slice edge and
            // take each slice's color.
            valueLinePart1OffsetPercentage = 115f
            isUsingSliceColorAsValueLineColor = true
            yValuePosition =
                PieDataSet.ValuePosition.OUTSIDE_SLICE
            xValuePosition =
                PieDataSet.ValuePosition.OUTSIDE_SLICE
            // Sizes are given in dp and converted to pixels for the chart.
            valueTextSize =
                ChartUtils.convertDpToPixel(16f)
            valueTypeface = Typeface.DEFAULT_BOLD
            valueLineWidth = ChartUtils.convertDpToPixel(3f)
            valueFormatter =
                ChartValueFormatter()
        })
    // The loader runs on a background dispatcher, so the value is posted to the main thread.
    config.chartData.postValue(pieData)
}
