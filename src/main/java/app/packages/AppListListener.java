/*
 * Callbacks through which an AppListManager reports whole app lists, size updates and single-app
 * changes.
 */
package app.packages;

import java.util.List;

public interface AppListListener {
    void onAppsLoaded(List<AppInfo> apps);

    void onAppsUpdated(List<AppInfo> apps);

    void onAppChanged(List<AppInfo> apps);

    void onAppAdded(AppInfo app);

    void onAppRemoved(AppInfo app);
}
