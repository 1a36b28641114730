package appinfo;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

/** One declared activity, with the component that launches it; rows sort by class name. */
public final class ActivityItem implements Comparable {
    public final ActivityInfo info;
    public final ComponentName component;
    public boolean expanded = false;

    public ActivityItem(ActivityInfo info) {
        this.info = info;
        this.component = new ComponentName(info.packageName, info.name);
    }

    @Override
    public final int compareTo(Object o) {
        ActivityItem other = (ActivityItem) o;
        return info.name.compareToIgnoreCase(other.info.name);
    }
}
