/*
 * Compares FileGroup entries with the two static comparators of RepeatFileFloatingView, with the
 * direction set by ascending. Kind 0 uses groupComparator and, on a tie, stateComparator in its
 * own direction; any other kind uses stateComparator alone with the sign applied.
 */
package analyzer.ui;

import com.velvonor.lib.fileanalyzer.view.RepeatFileFloatingView;

import java.util.Comparator;

import filegroup.FileGroup;

public final class SortOrderComparator implements Comparator {
    public final int kind;
    public final boolean ascending;

    public SortOrderComparator(boolean ascending, int kind) {
        this.kind = kind;
        this.ascending = ascending;
    }

    @Override
    public final int compare(Object object, Object object2) {
        int mCompare;
        switch (this.kind) {
            case 0: {
                FileGroup fileGroup = (FileGroup)object;
                FileGroup fileGroup2 = (FileGroup)object2;
                // A sign of -1 reverses the result: a comparator result of 1 becomes -1, so the
                // entry that would come later now comes first.
                int sign = this.ascending ? 1 : -1;
                mCompare = RepeatFileFloatingView.groupComparator.compare(fileGroup, fileGroup2) * sign;
                if (mCompare == 0) {
                    mCompare = RepeatFileFloatingView.stateComparator.compare(fileGroup, fileGroup2);
                }
                break;
            }
            default: {
                FileGroup fileGroup = (FileGroup)object;
                FileGroup fileGroup2 = (FileGroup)object2;
                int sign = this.ascending ? 1 : -1;
                mCompare = RepeatFileFloatingView.stateComparator.compare(fileGroup, fileGroup2) * sign;
            }
        }
        return mCompare;
    }
}
