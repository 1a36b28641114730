package app.notification.chart

import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.velvonor.cleaner.CleanerApp
import com.velvonor.cleaner.R
import com.velvonor.cleaner.storage.database.CleanerDataBase
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale
import app.database.NotificationCount
import app.statistics.FilterArgument
import app.notification.stats.IndexValueFormatter

/**
 * Builds the notification-stats bar chart: queries grouped notification
 * counts per day (all packages, or a single package), assembles the
 * grouped BarData, and publishes it with the x-axis labels back to the
 * owning [StatisticsViewModel].
 */
class ChartDataLoader(private val owner: StatisticsViewModel) {

    suspend fun load() {
        val chartData = BarData()
        val packageName = owner.packageName.value
        val labels: List<Long>
        if (packageName.isNullOrEmpty()) {
            // let's show the statistics for all apps
            val userAppsNotificationStats = CleanerDataBase.instance.notificationHistoryDao()
                .countBySystemApp(0).let { it as Array<NotificationCount> }
                .map { dayKey(it.time) to it }
            val systemAppsNotificationStats = CleanerDataBase.instance.notificationHistoryDao()
                .countBySystemApp(1).let { it as Array<NotificationCount> }
                .map { dayKey(it.time) to it }
            // for the statistics of each day, there will be up to three bar sets.
            // 1. the notifications of user apps only.
            // 2. the notifications of system apps only.
            // 3. the total.
            // a day may be missing in one of the two queries, for example when only
            // system apps posted notifications on that day.
            // so the entries are not matched by the index of the array but by the
            // date (long value); a day without a value gets 0.

            // 1. we collect the days of both queries and get them sorted.
            // 2. then we create the sets one by one along these days.
            // 3. the total set is added first, then the user set and the system set.

            val allValuesSet = LinkedHashSet<Long>()
            // These maps are keyed by day key. If a query returns two rows for the same day, only
            // the last one is kept.
            val userEntryMap = HashMap<Long, NotificationCount>()
            val systemEntryMap = HashMap<Long, NotificationCount>()

            userAppsNotificationStats.forEach {
                allValuesSet.add(it.first)
                userEntryMap[it.first] = it.second
            }

            systemAppsNotificationStats.forEach {
                allValuesSet.add(it.first)
                systemEntryMap[it.first] = it.second
            }

            // Labels are sorted ascending. The index of a day here becomes the x value of its
            // entry in every set, so the user, system and total bars of one day share that index.
            labels = allValuesSet.toList().sorted()

            val userBarDataSet = when {
                userAppsNotificationStats.isNotEmpty() -> {
                    // Each entry carries its day key. The flag pattern differs between the user,
                    // system and total sets.
                    val userEntries = labels.mapIndexed { index, date ->
                        val entry = userEntryMap[date]
                        val count = entry?.count?.toFloat() ?: 0f
                        BarEntry(
                            index.toFloat(), count, FilterArgument(date, false, true, false)
                        )
                    }
                    BarDataSet(ArrayList(userEntries), CleanerApp.instance!!.getString(R.string.user_apps)).apply {
                        color = ContextCompat.getColor(CleanerApp.instance!!, R.color.colorPrimary)
                        // Only the user and system sets go through setupDataSet; the total set
                        // gets just its colour.
                        owner.setupDataSet(this)
                    }
                }
                else -> BarDataSet(emptyList(), "")
            }

            val systemBarDataSet: BarDataSet = when {
                systemAppsNotificationStats.isNotEmpty() -> {
                    val systemEntries = labels.mapIndexed { index, date ->
                        val entry = systemEntryMap[date]
                        val count = entry?.count?.toFloat() ?: 0f
                        BarEntry(
                            index.toFloat(), count, FilterArgument(date, false, false, true)
                        )
                    }
                    BarDataSet(ArrayList(systemEntries), CleanerApp.instance!!.getString(R.string.system_apps)).apply {
                        color = ContextCompat.getColor(CleanerApp.instance!!, R.color.colorPrimaryJunkClean)
                        owner.setupDataSet(this)
                    }
                }
                else -> BarDataSet(emptyList(), "")
            }

            // Both sets are built over the same labels, so when both hold entries their counts
            // match and entry i of each refers to labels[i].
            if (systemBarDataSet.entryCount > 0 && userBarDataSet.entryCount > 0 && userBarDataSet.entryCount == systemBarDataSet.entryCount) {
                val totalEntries: MutableList<BarEntry> = mutableListOf()
                for (i in 0 until userBarDataSet.entryCount) {
                    // A day missing from one query adds 0 here; 3 user and no system notifications
                    // give a total of 3.
                    val value = userBarDataSet.getEntryForIndex(i).y + systemBarDataSet.getEntryForIndex(i).y
                    // we only keep the date (long value) from the user entry.
                    val date = (userBarDataSet.getEntryForIndex(i).data as FilterArgument).selectedTime
                    totalEntries.add(
                        BarEntry(
                            i.toFloat(), value, FilterArgument(
                                date, true, false, false
                            )
                        )
                    )
                }
                val totalBarDataSet =
                    BarDataSet(totalEntries, CleanerApp.instance!!.getString(R.string.string_total)).apply {
                        color = ContextCompat.getColor(CleanerApp.instance!!, R.color.colorAccent)
                    }
                chartData.addDataSet(totalBarDataSet)
            }
            if (userBarDataSet.entryCount > 0) {
                chartData.addDataSet(userBarDataSet)
            }

            if (systemBarDataSet.entryCount > 0) {
                chartData.addDataSet(systemBarDataSet)
            }

            if (chartData.dataSetCount > 1) {
                fun calculateBarGroupSpace(barData: BarData) {
                    // With n sets each bar is 0.9/n wide. With the group space of 0.1 and bar
                    // space of 0 passed below, each group is exactly 1.0 wide, so group i spans x
                    // from i to i + 1. For example, three sets give bars of 0.3, and 3 × 0.3 + 0.1
                    // = 1.0.
                    barData.barWidth = 0.9f / barData.dataSetCount
                }
                calculateBarGroupSpace(chartData)

                // reset the position of the bars.
                fun groupBars(data: BarData, fromX: Float, groupSpace: Float, barSpace: Float) {
                    val sets = data.dataSets
                    // This throws with fewer than two sets. The caller only reaches it when
                    // dataSetCount > 1.
                    if (sets.size <= 1) {
                        throw RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.")
                    }

                    val maxEntryCount = data.maxEntryCountSet.entryCount
                    val barWidthHalf = data.barWidth / 2f
                    val ranges = (data.barWidth + barSpace) * sets.size.toFloat() + groupSpace
                    var start = fromX
                    // For two sets (width 0.45), group 0 puts the first bar centre at 0.05 + 0.225
                    // = 0.275 and the second at 0.725, then ends at 1.0.
                    for (i in 0 until maxEntryCount) {
                        val groupStart = start
                        start += groupSpace / 2f
                        sets.forEach { dataSet ->
                            start += barSpace / 2f
                            start += barWidthHalf
                            // A set shorter than the longest still reserves its slot, which keeps
                            // the bars of later sets at the same offset in every group.
                            if (i < dataSet.entryCount) {
                                val entry = dataSet.getEntryForIndex(i)
                                entry?.x = start
                            }
                            start += barWidthHalf
                            start += barSpace / 2f
                        }
                        start += groupSpace / 2f
                        // This sets start to exactly groupStart + ranges, so float rounding in the
                        // additions above does not build up across groups.
                        val space = ranges - (start - groupStart)
                        if (space > 0 || space < 0) {
                            start += space
                        }
                    }
                    data.notifyDataChanged()
                }
                groupBars(chartData, 0.0f, 0.1f, 0.0f)
            }
        } else {
            // only obtain total usage
            val notificationStatsOfOnlyOneApp = mutableListOf<BarEntry>()
            val stats = CleanerDataBase.instance.notificationHistoryDao().stats(
                owner.packageName.value ?: ""
            )
            // add(index, ...) appends, because index always equals the list's current size.
            stats.forEachIndexed { index, d ->
                notificationStatsOfOnlyOneApp.add(
                    index, BarEntry(
                        index.toFloat(), d.count.toFloat(),
                        FilterArgument(d.time)
                    )
                )
            }
            chartData.addDataSet(
                BarDataSet(
                    notificationStatsOfOnlyOneApp, ""
                ).apply {
                    color = ContextCompat.getColor(CleanerApp.instance!!, R.color.colorPrimary)
                })

            // There is one label per stats row, in the same order as the entries, so label i
            // belongs to x = i.
            labels = stats.map { dayKey(it.time) }.toList()
        }
        finish(chartData, labels)
    }

    private suspend fun finish(chartData: BarData, labels: List<Long>) {
        // A single formatter instance is shared by every data set.
        val formatter = IndexValueFormatter(1)
        for (set in chartData.dataSets) {
            set.valueFormatter = formatter
        }
        val dateLabels = labels.map { formatLabel(it) }.toList()
        owner.chartLiveData.k(chartData to dateLabels)
    }

    // Dates of the current year are shown without the year.
    private fun formatLabel(time: Long): String {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.time = Date(time)
        val nowCalendar = Calendar.getInstance()
        nowCalendar.time = Date(now)
        // The year is compared in the default time zone.
        return if (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            formatDate(time, "MM-dd")
        } else {
            formatDate(time, "yyyy-MM-dd")
        }
    }

    private fun formatDate(time: Long, pattern: String): String {
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).format(time)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // Start of the calendar day of [time], plus one millisecond.
    private fun dayKey(time: Long): Long {
        // The calendar day is taken in the default time zone, so the same instant can map to a
        // different key under another zone.
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        return Calendar.getInstance().apply {
            clear()
            set(Calendar.YEAR, calendar.get(Calendar.YEAR))
            set(Calendar.MONTH, calendar.get(Calendar.MONTH))
            set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis + 1L
    }
}
