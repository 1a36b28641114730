package appsort;

import java.text.Collator;
import java.util.Comparator;

import app.packages.AppInfo;

/**
 * Orders apps by label in the device locale's collation (A to Z).
 */
public final class LabelComparator implements Comparator<Object> {
    public static final LabelComparator instance = new LabelComparator();

    public final Collator collator = Collator.getInstance();

    @Override
    public int compare(Object a, Object b) {
        String first = ((AppInfo) a).label;
        String second = ((AppInfo) b).label;
        return collator.compare(first == null ? "" : first, second == null ? "" : second);
    }
}
