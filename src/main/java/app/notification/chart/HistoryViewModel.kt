package app.notification.chart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.l0_2
import androidx.lifecycle.viewModelScope
import app.notification.history.NotificationHistoryItem
import app.statistics.FilterArgument
import kotlinx.coroutines.launch

/**
 * The history rows of one package under a filter, loaded page by page, and whether more pages may
 * follow. Loads start on the main thread, which the loader's list updates need.
 */
class HistoryViewModel : ViewModel() {
    @JvmField
    var packageName: String? = null

    @JvmField
    var filterArgument: FilterArgument? = null

    /** The filter of the last load, as the page loads pass it back. */
    @JvmField
    var value: FilterArgument? = null

    @JvmField
    var isLoading = false

    @JvmField
    val historyItems = l0_2<List<NotificationHistoryItem>>()

    /** False once a page came back short: nothing more to load. */
    @JvmField
    val statsItems = l0_2<Boolean>()

    val items: l0_2<List<NotificationHistoryItem>>
        get() = historyItems

    val hasMore: l0_2<Boolean>
        get() = statsItems

    val currentFilter: FilterArgument?
        get() = filterArgument

    /** Loads the first page of filter; with useCache as many rows as are shown now. */
    fun updateFilter(filter: FilterArgument?, useCache: Boolean) {
        if (filter == null) {
            return
        }
        filterArgument = filter
        value = filter
        viewModelScope.launch {
            notificationHistoryLoader(useCache, false, filter, Long.MAX_VALUE)
        }
    }

    /** Loads the page after the rows shown, unless a load runs now. */
    fun setValue(filter: FilterArgument?, useCache: Boolean) {
        if (filter == null || isLoading) {
            return
        }
        val last = historyItems.value?.lastOrNull()?.historyDb?.notificationTime ?: Long.MAX_VALUE
        viewModelScope.launch {
            notificationHistoryLoader(useCache, true, filter, last)
        }
    }
}
