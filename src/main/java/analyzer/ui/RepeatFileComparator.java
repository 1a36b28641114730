/*
 * Orders FileGroup entries in descending order by a key chosen from the owner's sortMode. The mode
 * is read at every comparison, so a change takes effect on the next sort. Mode 0 uses child count,
 * mode 2 the number of flagged children, and any other mode only total size, which also breaks
 * ties for the first two.
 */
package analyzer.ui;

import com.velvonor.lib.fileanalyzer.view.RepeatFileFloatingView;

import java.util.Comparator;
import java.util.Iterator;

import filegroup.FileGroup;

public final class RepeatFileComparator implements Comparator {
    public final RepeatFileFloatingView owner;

    public RepeatFileComparator(RepeatFileFloatingView repeatFileFloatingView) {
        this.owner = repeatFileFloatingView;
    }

    @Override
    public int compare(Object object, Object object2) {
        int mCompare;

        FileGroup fileGroup = (FileGroup)object;
        FileGroup fileGroup2 = (FileGroup)object2;
        int currentSortMode = owner.sortMode;
        // larger values sort first; ties fall back to the size comparison
        if (currentSortMode == 0) {
            // Negating puts larger values first: child counts of 5 and 3 compare as 1, which is
            // returned as -1, so the 5-child group comes first.
            mCompare = Integer.compare(fileGroup.getChildCount(), fileGroup2.getChildCount());
            if (mCompare != 0) {
                return -mCompare;
            }
        } else if (currentSortMode == 2) {
            int count2 = 0;
            Iterable iterable = fileGroup.getChildren();
            int count1 = 0;
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                // Each flagged child adds 1, so a group with 2 flagged children sorts ahead of one
                // with 1.
                int flagged = ((FileGroup)iterator.next()).isFlagged() ? 1 : 0;
                count1 += flagged;
            }
            Iterable iterable2 = fileGroup2.getChildren();
            Iterator iterator2 = iterable2.iterator();
            while (iterator2.hasNext()) {
                if (((FileGroup)iterator2.next()).isFlagged()) ++count2;
            }
            mCompare = Integer.compare(count1, count2);
            if (mCompare != 0) {
                return -mCompare;
            }
        }
        mCompare = Long.compare(fileGroup.getSize(), fileGroup2.getSize());
        return -mCompare;
    }
}
