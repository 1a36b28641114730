package reports;

import android.util.SparseArray;

/**
 * The sections of one package report, each at a fixed slot (see AppInfoProvider.loadAppInfo). A
 * slot without content has no section.
 */
public final class ReportHolder {
    public final SparseArray<Object> sections;

    public ReportHolder(int capacity) {
        sections = new SparseArray<>(capacity);
    }

    public void put(int slot, Object section) {
        sections.put(slot, section);
    }

    public Object getSection(int slot) {
        return sections.get(slot);
    }
}
