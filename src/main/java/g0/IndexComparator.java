package g0;

import java.text.Collator;
import java.util.Comparator;

import app.info.AppInfo;

/**
 * Orders the whitelist's apps: the ones already on the whitelist first, then by name. kind tells
 * the call sites apart.
 */
public final class IndexComparator implements Comparator {
    public final int kind;
    private final Collator collator = Collator.getInstance();

    public IndexComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        AppInfo first = (AppInfo) a;
        AppInfo second = (AppInfo) b;
        if (first.selected != second.selected) {
            return first.selected ? -1 : 1;
        }
        return collator.compare(first.name, second.name);
    }
}
