package appinfo;

import java.util.List;

/** The activities section (slot 2): one ActivityItem per declared activity, sorted by name. */
public final class ActivityTab {
    public List items;
}
