package app.packages;

import java.util.List;

/**
 * Callbacks for app list changes. onAppChanged always receives a one-element list.
 */
public interface AppListListener {
    void onAppsLoaded(List apps);

    void onAppsUpdated(List apps);

    void onAppChanged(List apps);

    void onAppAdded(AppInfo app);

    void onAppRemoved(AppInfo app);
}
