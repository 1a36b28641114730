/*
 * Shows notification statistics as a bar chart above a set of paged detail fragments, optionally
 * narrowed to one package passed in the fragment arguments. The activity-scoped view model holds
 * the package, the current filter and the chart data. Chart data is reloaded on the IO dispatcher
 * at each resume, and it reaches the chart through an observer tied to the view lifecycle. Tapping
 * a bar sets the filter from the data attached to that bar, while an empty bar or a cleared
 * selection resets the filter to a fixed default. A guide text can be tapped away, and its
 * dismissal is saved in preferences.
 */
package app.notification.stats

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.data.Entry as ChartEntry
import com.github.mikephil.charting.listener.OnChartValueSelectedListener as ChartValueSelectedListener
import app.cleaner.misc.ActionHandler
import app.cleaner.ui.BaseFragment
import theme.ColorStateListHelper
import app.labels.AppLabels
import app.notification.chart.StatisticsViewModel
import app.statistics.FilterArgument
import com.github.mikephil.charting.charts.BarChart
import com.velvonor.cleaner.R
import com.velvonor.cleaner.biz.notification_hide.statistics.view.ViewPagerIndicator
import com.velvonor.cleaner.storage.CleanerPref.INSTANCE as CleanerPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatisticsFragment : BaseFragment(), View.OnClickListener, ChartValueSelectedListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var barChart: BarChart
    lateinit var viewPager: ViewPager2
    lateinit var viewPagerIndicator: ViewPagerIndicator
    lateinit var barChartGuide: TextView

    /**
     * Set in onCreate, and true only for a non-empty package argument.
     */
    @JvmField var hasPackageName = false

    val viewModel by activityViewModels<StatisticsViewModel>()

    override fun getLayoutId() = R.layout.fragment_notificaiton_history_statistics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same argument key is read again in onViewCreated to choose the pager pages.
        val packageName = arguments?.getString("args_pkg_name")

        if (packageName != null) {
            // A missing argument leaves any package already held by the view model untouched,
            // since the view model is scoped to the activity and outlives this fragment.
            viewModel.packageName.value = packageName
        }

        hasPackageName = !packageName.isNullOrEmpty()
        // The first filter is the whole period the chart shows, as a tap on an empty bar gives.
        if (viewModel.filterLiveData.value == null) {
            // Runs only when no filter exists yet, so a filter kept in the activity-scoped view
            // model, for example across recreation of the fragment, is preserved.
            onNothingSelected()
        }

        if (packageName.isNullOrEmpty()) {
            requireActivity().setTitle(getString(R.string.notification_statistics))
        } else {
            var appName: CharSequence? = null
            try {
                val pm = requireContext().packageManager
                appName = pm.getApplicationInfo(packageName, 0).loadLabel(pm)
            } catch (e: PackageManager.NameNotFoundException) {
                // unknown package: the title is built without a label
            }
            requireActivity().setTitle(AppLabels.buildTitle(packageName, appName?.toString(), null))
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Launched in the view model's scope rather than the fragment's, so leaving the screen
        // does not cancel a load already in progress.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.loadChartData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        barChart = view.findViewById(R.id.bar_chart)
        viewPager = view.findViewById(R.id.view_pager)
        viewPagerIndicator = view.findViewById(R.id.view_pager_indicator)
        barChartGuide = view.findViewById(R.id.bar_chart_guide)

        // The fragment itself handles both chart selection and clicks on the guide.
        barChart.setOnChartValueSelectedListener(this)
        barChartGuide.setOnClickListener(this)

        // With no package there are two pages; with a package only the history page is shown.
        viewPager.adapter = PagerFragmentAdapter(
            this,
            if (arguments?.getString("args_pkg_name").isNullOrEmpty()) listOf(
                NotificationOverviewFragment::class.java,
                BatteryInfoViewModel::class.java
            )
            else listOf(NotificationHistoryFragment::class.java)
        )

        val colorPrimary = CleanerPref.colorPrimary
        // tint the pager's inner RecyclerView, which is only reachable by reflection
        try {
            val declaredField = ViewPager2::class.java.getDeclaredField("l")
            declaredField.isAccessible = true
            val recyclerView = declaredField.get(viewPager)
            if (recyclerView is RecyclerView) {
                ColorStateListHelper.tintRecyclerView(colorPrimary, recyclerView)
            }
        } catch (e: Exception) {
        }
        viewPagerIndicator.setupWithViewPager(viewPager)

        // bind chart view with data
        viewModel.chartLiveData.observe(viewLifecycleOwner, Observer { chartData ->
            ActionHandler(this, 11).invoke(chartData)
        })
    }

    override fun onValueSelected(entry: ChartEntry?) {
        if (entry == null) {
            return
        }
        // A bar with a zero value has nothing to filter, so it resets the filter like clearing the
        // selection. A non-zero entry whose data is not a FilterArgument leaves the filter as it
        // was.
        if (entry.y == 0f) {
            onNothingSelected()
        } else {
            when (val data = entry.data) {
                is FilterArgument -> viewModel.filterLiveData.value = data
            }
        }
    }

    override fun onNothingSelected() {
        viewModel.filterLiveData.value = FilterArgument(-1L, false, 14)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bar_chart_guide -> {
                // Hides the guide in this view only; the saved preference records the dismissal
                // beyond it.
                v?.visibility = View.GONE
                CleanerPref.notificationStatisticsTipDismissed = true
            }
        }
    }
}
