package notification.hide.edit;

import java.util.List;

/**
 * A section header of the hide list (type 1 user apps, 3 system apps) with the apps under it.
 */
public final class AppListSection extends AppListItem {
    public List<AppListEntry> entries;
    public boolean allChecked;

    public AppListSection(int type) {
        super(type);
    }

    /** Applies allChecked to the header and to every app of the section. */
    public final void refreshState() {
        checked = allChecked;
        if (entries != null) {
            for (AppListEntry entry : entries) {
                entry.checked = allChecked;
            }
        }
    }
}
