package app.notification.chart

import androidx.lifecycle.l0_2
import chart.FilterStore
import com.github.mikephil.charting.data.PieData

/**
 * The pie page's view model: the pie data of the current filter.
 */
class RecentFileAdapter : FilterStore() {
    @JvmField
    val chartData = l0_2<PieData>()
}
