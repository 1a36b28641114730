package notification.hide.edit;

import app.packages.AppInfo;

/**
 * An app row of the hide list (type 2 user app, 4 system app) and the section it belongs to.
 */
public final class AppListEntry extends AppListItem {
    public final AppInfo appInfo;
    public final AppListSection section;

    public AppListEntry(int type, AppInfo appInfo, AppListSection section) {
        super(type);
        this.appInfo = appInfo;
        this.section = section;
    }
}
