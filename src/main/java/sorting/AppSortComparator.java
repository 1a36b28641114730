package sorting;

import app.packages.AppInfo;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders apps: mode 1 by label (locale order), any other mode by package name.
 */
public final class AppSortComparator implements Comparator<AppInfo> {
    public final int mode;
    private final Collator collator = Collator.getInstance();

    public AppSortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(AppInfo a, AppInfo b) {
        if (mode == 1) {
            return collator.compare(String.valueOf(a.label), String.valueOf(b.label));
        }
        return String.valueOf(a.packageName).compareTo(String.valueOf(b.packageName));
    }
}
