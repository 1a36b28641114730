/*
 * Drives the header row: it inflates one header, records which junk group it stands for, and
 * routes the header's checkbox and click events to the result adapter. onHolderSelected turns a
 * list holder into that group and its adapter position, and bindItem copies the group's title,
 * icon, check state, size and arrow into the header. A negative position makes both event handlers
 * do nothing. createHeaderView must run before bindItem, which reads the lateinit binding.
 */
package junk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import format.FileSizeFormatter
import graphics.DrawableUtils
import theme.ColorStateListHelper
import com.velvonor.cleaner.R
import com.velvonor.cleaner.databinding.CleanResultGroupItemBinding
import com.velvonor.cleaner.storage.CleanerPref
import fd.i_2

typealias TrashDividerItem = JunkGroup

class TrashItemBinder(private val context: Context, private val host: ResultHolder) :
    CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @JvmField var currentItem: TrashDividerItem? = null
    /**
     * Adapter position of the group's own row, or NO_POSITION (-1) when nothing is selected.
     */
    var position: Int = RecyclerView.NO_POSITION
    lateinit var viewBinding: CleanResultGroupItemBinding

    fun createHeaderView(parent: ViewGroup): FrameLayout {
        // Inflates only once, so repeated calls return the same root rather than a fresh header.
        if (!::viewBinding.isInitialized) {
            viewBinding = CleanResultGroupItemBinding.inflate(LayoutInflater.from(context), parent, true)
            viewBinding.checkbox.buttonTintList =
                ColorStateListHelper.fromColor(CleanerPref.INSTANCE.colorAccent, context)
            viewBinding.root.setOnClickListener(this)
        }
        return viewBinding.root
    }

    fun onHolderSelected(vh: RecyclerView.ViewHolder?) {
        if (vh is ItemViewHolder) {
            val item = vh.item as? JunkItem2 ?: return
            if (item is TrashDividerItem) {
                // 是模组头
                this.currentItem = item
                this.position = vh.bindingAdapterPosition
                bindItem(item)
            } else {
                // 是普通 item
                if (item.parent is TrashDividerItem && item.index != RecyclerView.NO_POSITION) {
                    val parent = item.parent as TrashDividerItem
                    this.currentItem = parent
                    // Child rows follow their group row, so the group sits index + 1 rows above: a
                    // child at adapter position 7 with index 2 gives group position 4.
                    this.position = vh.bindingAdapterPosition - item.index - 1
                    bindItem(parent)
                }
            }
        } else {
            // Any holder other than ItemViewHolder, null included, clears the selection and so
            // disables both handlers below.
            this.currentItem = null
            this.position = RecyclerView.NO_POSITION
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val pos = position
        if (pos >= 0) {
            val item = currentItem ?: return
            item.isChecked = isChecked
            val adapter = host.store.getAdapter() as ResultAdapter
            adapter.updateGroupChecked(item, pos)
        }
    }

    override fun onClick(v: View?) {
        val pos = position
        if (pos >= 0) {
            val item = currentItem ?: return
            val fragment = host.store

            val holder = fragment.getRecyclerView().findViewHolderForAdapterPosition(pos)
            // The group row counts as at the top once its top edge reaches the list's top padding.
            val isHeaderTouchingTop =
                holder != null && holder.itemView.top <= fragment.getRecyclerView().paddingTop

            // A click toggles expansion only when the group row is already at the top; otherwise
            // it scrolls that row into view.
            if (isHeaderTouchingTop) {
                val expand = !item.expanded
                item.expanded = expand
                (fragment.getAdapter() as ResultAdapter).toggleExpand(item, pos)
            } else {
                fragment.getRecyclerView().smoothScrollToPosition(pos)
            }
        }
    }

    fun bindItem(item: TrashDividerItem) {
        val binding = viewBinding
        // Removed while isChecked is set, since setChecked notifies the listener, which would
        // write the value back and call updateGroupChecked.
        binding.checkbox.setOnCheckedChangeListener(null)

        binding.title.text = item.summary
        item.bindIcon(binding.icon)
        binding.checkbox.isChecked = item.isChecked
        binding.totalSize.text = i_2.q0(FileSizeFormatter.format(item.size, 1024L), "")
        binding.expandArrow.isVisible = true
        // Turned 180 degrees while the group is expanded, upright when collapsed.
        binding.expandArrow.rotation = if (item.expanded) 180F else 0F

        ContextCompat.getDrawable(context, R.drawable.ic_round_bg)?.let {
            binding.icon.background = DrawableUtils.tint(it, CleanerPref.INSTANCE.colorPrimary)
        }
        binding.checkbox.setOnCheckedChangeListener(this)
    }
}
