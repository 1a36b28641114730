package app.notification.chart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.l0_2
import androidx.lifecycle.viewModelScope
import app.statistics.FilterArgument
import app.statistics.OverviewBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The per-app overview list: the filter and sort order of the last load, and the rows it gave.
 */
class QueryState : ViewModel() {
    @JvmField
    var filter: FilterArgument? = null

    @JvmField
    var sortByCount: Boolean = true

    @JvmField
    val items = l0_2<List<OverviewBean>>()

    /** The same live value as items, as the loader posts to it. */
    val liveData: l0_2<List<OverviewBean>>
        get() = items

    /** Loads the rows of filter in the given order, in this model's scope. */
    fun load(filter: FilterArgument, sortByCount: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            appListLoader(filter, sortByCount)
        }
    }

    companion object {
        /**
         * Reloads with a new order; bit 1 of mask keeps the current filter. Nothing loads before
         * a filter was set.
         */
        @JvmStatic
        fun update(state: QueryState, filter: FilterArgument?, sortByCount: Boolean, mask: Int) {
            val target = if (mask and 1 != 0) state.filter else filter
            if (target != null) {
                state.load(target, sortByCount)
            }
        }

        /** Loads a new filter; bit 2 of mask keeps the current order. */
        @JvmStatic
        fun query(state: QueryState, filter: FilterArgument, sortByCount: Boolean, mask: Int) {
            state.load(filter, if (mask and 2 != 0) state.sortByCount else sortByCount)
        }
    }
}
