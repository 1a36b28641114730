/*
 * Lists the junk scan results through the base result fragment and adds a group header view next
 * to the list, in the list's parent. After the base view is created, the header title follows the
 * view model's count. setupSticky then builds one TrashItemBinder, wraps its header view in a
 * FrameLayout, and hands both to a StickyHeaderDecoration. The decoration is attached as a scroll
 * listener and a StickyHeaderObserver watches adapter changes; both share the binder, whose
 * currentItem and position decide what the header shows.
 */
package junk

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.ui.BaseScanResultFragment
import app.cleaner.ui.CleanViewModel
import app.sticky.StickyHeaderDecoration
import app.sticky.StickyHeaderObserver
import com.velvonor.cleaner.R

class TrashHeaderFragment : BaseScanResultFragment<JunkItem, CleanerViewModel, ItemViewHolder>() {
    /**
     * Scoped to the hosting activity, so every fragment of that activity asking for
     * CleanerViewModel gets this same instance.
     */
    private val cleanerViewModel: CleanerViewModel by activityViewModels()

    override fun getViewModel(): CleanViewModel {
        return this.cleanerViewModel
    }

    override fun getHeaderLayout(): Int = R.layout.header_junk_clean

    override fun setupView() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.header_title).apply {
            // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
            // a recreated view does not stack a second one.
            getViewModel().count.observe(viewLifecycleOwner) { text = it.toString() }
        }
        setupSticky()
    }

    private fun setupSticky() {
        val itemBinder = TrashItemBinder(requireContext(), ResultHolder(this))

        val context = requireContext()
        // Paint the list with the theme's page colour so the overlaid header and the rows beneath it
        // share one colour.
        val themeAwareColor = com.bumptech.glide.c_2.l(android.R.attr.colorBackground, context)
        getRecyclerView().setBackgroundColor(themeAwareColor)

        val decoration = StickyHeaderDecoration().apply {
            stickyHeader = itemBinder
        }

        val recyclerView = getRecyclerView()
        val adapter = getAdapter()
        if (recyclerView.parent is ViewGroup) {
            decoration.headerContainer = FrameLayout(recyclerView.context).apply {
                // Same left, top and right padding as the list so the header lines up with the
                // rows under it; bottom padding is zero.
                setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, 0)
            }
            // On first call the binder inflates straight into headerContainer, so the re-parenting
            // step below finds the view already in place.
            val headerView = itemBinder.createHeaderView(decoration.headerContainer)
            decoration.headerView = headerView

            val params = headerView.layoutParams as FrameLayout.LayoutParams
            val withoutMargins = params.topMargin <= 0 && params.bottomMargin <= 0
            headerView.layoutParams = params
            // Only a header without vertical margins gets attached
            if (!withoutMargins) return

            (recyclerView.parent as ViewGroup).addView(
                decoration.headerContainer,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Copies the colour set on the list above, so setBackgroundColor has to run before
            // this line.
            decoration.headerContainer.background = recyclerView.background

            val headerParent = decoration.headerView.parent
            if (headerParent != decoration.headerContainer && headerParent is ViewGroup) {
                headerParent.removeView(decoration.headerView)
                decoration.headerContainer.addView(
                    decoration.headerView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        recyclerView.addOnScrollListener(decoration)
        adapter.registerAdapterDataObserver(
            StickyHeaderObserver(
                decoration,
                itemBinder
            )
        )

        // INVISIBLE rather than GONE keeps the container's space while no group is selected.
        decoration.headerContainer.visibility =
            if (itemBinder.currentItem != null) View.VISIBLE else View.INVISIBLE
    }

    override fun createAdapter(recyclerView: RecyclerView): ResultAdapter {
        return ResultAdapter(recyclerView)
    }
}
