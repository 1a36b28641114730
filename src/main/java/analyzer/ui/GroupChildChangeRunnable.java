/*
 * Expands or collapses a group in the owner's flat items list by splicing its children in or out
 * directly after the group row, then tells the adapter which range changed. The list edit and the
 * notify call must cover the same range and happen together, or RecyclerView's picture of the data
 * diverges from items.
 */
package analyzer.ui;

import com.velvonor.lib.fileanalyzer.view.RepeatFileFloatingView;

import filegroup.FileGroup;

public final class GroupChildChangeRunnable implements Runnable {
    public final int mode;
    public final GroupViewHolder viewHolder;
    public final int position;
    public final FileGroup group;

    public GroupChildChangeRunnable(GroupViewHolder groupViewHolder, int position, FileGroup fileGroup, int mode) {
        this.mode = mode;
        this.viewHolder = groupViewHolder;
        this.position = position;
        this.group = fileGroup;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        FileGroup fileGroup = this.group;
        int groupPosition = this.position;
        GroupViewHolder groupViewHolder = this.viewHolder;
        // mode 0 inserts the group's children below it, any other mode removes them
        switch (mode) {
            case 0: {
                RepeatFileFloatingView repeatFileFloatingView = groupViewHolder.owner;
                int start = groupPosition + 1;
                // Example: a group at position 3 with 4 children gets them inserted at positions 4
                // to 7.
                repeatFileFloatingView.items.addAll(start, fileGroup.getChildren());
                repeatFileFloatingView.adapter.notifyItemRangeInserted(start, fileGroup.getChildCount());
                break;
            }
            default: {
                // The subList end is exclusive, so a group at 3 with 4 children clears 4 to 7.
                // Clearing the subList view removes those entries from items itself.
                int end = fileGroup.getChildCount() + groupPosition + 1;
                int start = groupPosition + 1;
                RepeatFileFloatingView repeatFileFloatingView = groupViewHolder.owner;
                repeatFileFloatingView.items.subList(start, end).clear();
                repeatFileFloatingView.adapter.notifyItemRangeRemoved(start, fileGroup.getChildCount());
            }
        }
    }
}
