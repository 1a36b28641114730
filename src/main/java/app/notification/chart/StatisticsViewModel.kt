package app.notification.chart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.l0_2
import app.statistics.FilterArgument
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet

/**
 * Shared by the statistics screen's fragments: the package shown (empty for all apps), the filter
 * picked on the bar chart, and the chart's data with its x labels.
 */
class StatisticsViewModel : ViewModel() {
    @JvmField
    val packageName = l0_2<String>()

    /** The same live value as packageName, as the list pages observe it. */
    @JvmField
    val packages: l0_2<String> = packageName

    @JvmField
    val filterLiveData = l0_2<FilterArgument>()

    /** The same live value as filterLiveData, as the list pages observe it. */
    @JvmField
    val filters: l0_2<FilterArgument> = filterLiveData

    @JvmField
    val chartLiveData = l0_2<Pair<BarData, List<String>>>()

    /** Bars of a user or system series: values hidden, tapping highlights them. */
    fun setupDataSet(dataSet: BarDataSet) {
        dataSet.valueTextColor = 0
    }

    suspend fun loadChartData() {
        ChartDataLoader(this).load()
    }
}
