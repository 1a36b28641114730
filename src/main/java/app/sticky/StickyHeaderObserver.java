/*
 * Rebinds the sticky header's current group whenever the adapter reports changed data, so the
 * pinned copy shows fresh contents. Both item-range-changed variants lead to onChanged, and the
 * payload variant first calls super. The rebind happens only once the decoration's stickyHeader
 * has been assigned and the binder given here has a current group.
 */
package app.sticky;

import androidx.recyclerview.widget.RecyclerView;

import junk.JunkGroup;
import junk.TrashItemBinder;

public final class StickyHeaderObserver extends RecyclerView.AdapterDataObserver {
    public final StickyHeaderDecoration decorator;
    public final TrashItemBinder stickyHeader;

    public StickyHeaderObserver(StickyHeaderDecoration stickyHeaderDecoration, TrashItemBinder trashItemBinder) {
        this.decorator = stickyHeaderDecoration;
        this.stickyHeader = trashItemBinder;
    }

    @Override
    public final void onChanged() {
        if (this.decorator.stickyHeader != null) {
            TrashItemBinder pkgHelper = this.stickyHeader;
            JunkGroup junkGroup = pkgHelper.currentItem;
            // With no current group there is nothing to refresh, so nothing is bound.
            if (junkGroup != null) {
                pkgHelper.bindItem(junkGroup);
            }
        }
    }

    @Override
    public final void onItemRangeChanged(int i, int i2) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        super.onItemRangeChanged(i, i2, obj);
        onChanged();
    }
}
