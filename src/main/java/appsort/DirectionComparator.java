package appsort;

import java.util.Comparator;

import app.packages.AppInfo;

/**
 * Orders apps by storage size, smallest first when ascending, largest first otherwise.
 */
public final class DirectionComparator implements Comparator<Object> {
    public final boolean ascending;

    public DirectionComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(Object a, Object b) {
        int result = Long.compare(((AppInfo) a).storageSize, ((AppInfo) b).storageSize);
        return ascending ? result : -result;
    }
}
