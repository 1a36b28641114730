/*
 * Applies a checkbox change to one entry of the owner's flat items list, where a group row is
 * followed by its child rows while it is expanded. For a group, it first moves the owner's
 * checkedCount by each child whose stored state differs from the new one, then sets the state and
 * refreshes the visible child rows. For a child, it refreshes the header row and moves the count
 * by one. Both paths end with refreshCount, so the shown totals follow checkedCount.
 */
package analyzer.ui;

import com.velvonor.lib.fileanalyzer.view.RepeatFileFloatingView;

import java.util.List;

import filegroup.FileGroup;

public final class GroupCheckUpdater implements Runnable {
    public final RepeatFileFloatingView owner;
    public final int groupPosition;
    public final boolean checked;

    public GroupCheckUpdater(RepeatFileFloatingView repeatFileFloatingView, int groupPosition, boolean checked) {
        this.owner = repeatFileFloatingView;
        this.groupPosition = groupPosition;
        this.checked = checked;
    }

    @Override
    public final void run() {
        RepeatFileFloatingView repeatFileFloatingView = this.owner;
        int position = this.groupPosition;
        FileGroup fileGroup = (FileGroup)repeatFileFloatingView.items.get(position);
        boolean checked = this.checked;
        if (fileGroup.isGroup()) {
            // adjust the checked count by every child whose state changes
            for (int index = 0; index < fileGroup.getChildCount(); index++) {
                boolean childChecked;
                // A child index beyond either the state list or the children list counts as
                // unchecked, so lists of different lengths cannot throw here.
                if (fileGroup.isGroup() && index >= 0) {
                    List childStates = fileGroup.childCheckedStates;
                    if (index < childStates.size() && index < fileGroup.children.size()) {
                        childChecked = (Boolean)childStates.get(index);
                    } else {
                        childChecked = false;
                    }
                } else {
                    childChecked = false;
                }
                // Example: checking a group of three children, one of them already checked, adds 2
                // to checkedCount; unchecking it afterwards subtracts 3.
                if (checked) {
                    if (!childChecked) {
                        repeatFileFloatingView.checkedCount++;
                    }
                } else if (childChecked) {
                    repeatFileFloatingView.checkedCount--;
                }
            }
        }
        fileGroup.setChecked(checked);
        if (fileGroup.isGroup()) {
            if (fileGroup.state.expanded) {
                // Child rows occupy position+1 onward only while the group is expanded; a
                // collapsed group has no child rows to notify.
                repeatFileFloatingView.adapter.notifyItemRangeChanged(position + 1, fileGroup.getChildCount());
            }
        } else {
            // refresh the header of the group this child belongs to
            repeatFileFloatingView.adapter.notifyItemChanged(position - 1 - fileGroup.childIndex);
            repeatFileFloatingView.checkedCount += (checked ? 1 : -1);
        }
        repeatFileFloatingView.refreshCount();
    }
}
