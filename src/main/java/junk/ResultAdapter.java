/*
 * Adapter for the clean-result list, where group headers (view type 0) and their children (view
 * type 1) share one flat list. Expanding a group inserts its children right after it, and
 * collapsing removes that many rows. Both paths keep the list and the RecyclerView notifications
 * in step.
 */
package junk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.ui.BaseViewHolder;
import app.cleaner.ui.CheckableAdapter;
import com.applovin.exoplayer2.d.b0_2;
import com.velvonor.cleaner.R;

public final class ResultAdapter extends CheckableAdapter {
    public final RecyclerView recycler;

    public ResultAdapter(RecyclerView recyclerView) {
        this.recycler = recyclerView;
    }

    @Override
    public final BaseViewHolder createItemHolder(ViewGroup parent, int i10, LayoutInflater inflater) {
        i8.f_2.i(parent, "parent");
        // Group rows and child rows use different layouts, but one holder class serves both.
        View viewInflate = inflater.inflate(i10 == 0 ? R.layout.clean_result_group_item : R.layout.clean_result_child_item, parent, false);
        i8.f_2.h(viewInflate, "inflater.inflate(\n      …      false\n            )");
        return new ItemViewHolder(this, viewInflate);
    }

    @Override
    public final int getItemViewType(int i10) {
        return !(this.items.get(i10) instanceof JunkGroup) ? 1 : 0;
    }

    public final void toggleExpand(JunkGroup item, int i10) {
        i8.f_2.i(item, "item");
        // Positions outside the list are ignored.
        if (i10 >= 0 && i10 < this.items.size()) {
            int i11 = i10 + 1;
            if (item.expanded) {
                // Children are inserted only if the next row is not already of the group's type,
                // so expanding twice does not duplicate them; e.g. a group at position 3 with 4
                // children fills rows 4 to 7.
                if (i11 >= this.items.size() || ((JunkItem2) this.items.get(i11)).type != item.type) {
                    this.items.addAll(i11, item.children);
                    notifyItemRangeInserted(i11, item.children.size());
                }
            } else if (i11 < this.items.size() && ((JunkItem2) this.items.get(i11)).type == item.type) {
                this.items.subList(i11, item.children.size() + i11).clear();
                notifyItemRangeRemoved(i11, item.children.size());
            }
            // Payload 1 makes the holder only turn the arrow instead of binding the whole row
            // again.
            notifyItemChanged(i10, 1);
        }
    }

    public final void updateGroupChecked(JunkGroup junkGroup, int i10) {
        if (i10 >= 0 && i10 < this.items.size()) {
            // Children are updated even while collapsed, so they show the right state when they
            // are inserted later; visible rows are refreshed only for an expanded group, through a
            // post.
            for (Object child : (Iterable) junkGroup.children) {
                ((JunkItem2) child).checked = junkGroup.checked;
            }
            if (junkGroup.expanded) {
                this.recycler.post(new b0_2(this, i10, junkGroup, 2));
            }
        }
    }
}
